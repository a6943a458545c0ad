/*
 * Activity-level component for the main screen. Built from a MainModule via its Builder, it
 * injects only the preference into MainAty. Otherwise it acts as a parent that returns fresh
 * Builders for video, list, show and pay components. The list and pay components built from them
 * copy this instance's main field to reach app-level bindings.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.di.module.MainModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class MainComponentImpl implements MainComponent {
  /**
   * Package-visible so components built under this one can take over the same activity-level
   * component.
   */
  final MainAppComponentImpl main;

  private MainComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(MainAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
  }

  @Override
  public VideoComponent.Builder getVideoComponent() {
    return new VideoComponentImpl.Builder(this);
  }

  @Override
  public ListComponent.ListComponentBuilder getListComponent() {
    // Every call gives a new Builder bound to this instance. Nothing is cached, so two calls yield
    // two independent list components.
    return new ListComponentImpl.Builder(this);
  }

  @Override
  public ShowComponent.ShowComponentBuilder getShowComponent() {
    return new ShowComponentImpl.Builder(this);
  }

  @Override
  public PayComponent.Builder getPayComponent() {
    return new PayComponentImpl.Builder(this);
  }

  static final class Builder implements MainComponent.Builder {
    private final MainAppComponentImpl parent;

    private MainModule mainModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public MainComponent.Builder module(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    @Override
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(parent, this);
    }
  }
}
