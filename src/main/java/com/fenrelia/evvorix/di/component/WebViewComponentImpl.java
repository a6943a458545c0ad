/*
 * Gives the web-view activity a preference taken from the app-level component. The builder still
 * requires a module, and build throws IllegalStateException without it.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.WebViewAty;
import com.fenrelia.evvorix.di.module.WebViewModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class WebViewComponentImpl implements WebViewComponent {
  final MainAppComponentImpl main;

  private WebViewComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(WebViewAty instance) {
    // A null activity throws NullPointerException before the preference is fetched.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference is fetched from the app component's provider on every call.
    instance.injectPreference(main.app.prefProvider.get());
  }

  static final class Builder implements WebViewComponent.Builder {
    private final MainAppComponentImpl parent;

    private WebViewModule webViewModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public WebViewComponent.Builder module(WebViewModule webViewModule) {
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    @Override
    public WebViewComponent build() {
      // module rejects null, so this only fires when module was never called.
      if (webViewModule == null) {
        throw new IllegalStateException(WebViewModule.class.getCanonicalName() + " must be set");
      }
      return new WebViewComponentImpl(parent, this);
    }
  }
}
