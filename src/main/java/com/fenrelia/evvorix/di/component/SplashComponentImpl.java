/*
 * Wires a SplashAty screen. A required SplashModule supplies the view at build time, and
 * SplashPresenterFactory combines it with the parent's base activity provider. Each inject gives
 * the activity a preference object from the application graph and then a presenter through
 * injectPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SplashAty;
import com.fenrelia.evvorix.di.module.SplashModule;
import com.fenrelia.evvorix.mvp.contract.SplashContract;
import com.fenrelia.evvorix.presenter.SplashPresenter;
import com.fenrelia.evvorix.presenter.SplashPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SplashComponentImpl implements SplashComponent {
  final MainAppComponentImpl main;

  /**
   * Wraps the single view object read from the module during initialize.
   */
  private Provider<SplashContract.View2> viewProvider;

  private Provider<SplashPresenter> presenterProvider;

  private SplashComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.splashModule.getView());
    // Must follow the viewProvider assignment, since the factory is handed the provider reference
    // as it is now.
    this.presenterProvider = SplashPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(SplashAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    // Delivered after the preference; both values are fetched from their providers on every call.
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements SplashComponent.Builder {
    private final MainAppComponentImpl parent;

    private SplashModule splashModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SplashComponent.Builder module(SplashModule splashModule) {
      // Null is rejected here with NullPointerException.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    @Override
    public SplashComponent build() {
      // Stops build when module was never called, since initialize reads splashModule without a
      // null check.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(parent, this);
    }
  }
}
