/*
 * Wires a StartAdPagerAty screen to a FinishPresenter. A StartAdPagerModule is required. Its view,
 * typed as FinishContract.StartAdPagerView, is captured once at build time and paired with the
 * parent's base activity provider through FinishPresenterFactory. inject then sets a preference
 * object from the app graph and a presenter through setPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.StartAdPagerAty;
import com.fenrelia.evvorix.di2.StartAdPagerModule;
import com.fenrelia.evvorix.mvp.contract.FinishContract;
import com.fenrelia.evvorix.presenter.FinishPresenter;
import com.fenrelia.evvorix.presenter.FinishPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class StartAdPagerComponentImpl implements StartAdPagerComponent {
  /**
   * Parent graph supplying the base activity and preference providers.
   */
  final MainAppComponentImpl main;

  private Provider<FinishContract.StartAdPagerView> viewProvider;

  private Provider<FinishPresenter> presenterProvider;

  private StartAdPagerComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView is called once; InstanceFactory returns that same object for every later get.
    this.viewProvider = InstanceFactory.create(builder.startAdPagerModule.getView());
    // Relies on viewProvider being assigned first, or the factory would receive null.
    this.presenterProvider = FinishPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(StartAdPagerAty instance) {
    // A null activity fails here before the preference or presenter is requested.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setPresenter(presenterProvider.get());
  }

  static final class Builder implements StartAdPagerComponent.Builder {
    private final MainAppComponentImpl parent;

    private StartAdPagerModule startAdPagerModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public StartAdPagerComponent.Builder module(StartAdPagerModule startAdPagerModule) {
      // Null is rejected at the call; a repeated call keeps the last module.
      this.startAdPagerModule = Preconditions.checkNotNull(startAdPagerModule);
      return this;
    }

    @Override
    public StartAdPagerComponent build() {
      // Guard for a build without module; initialize would otherwise hit a NullPointerException.
      if (startAdPagerModule == null) {
        throw new IllegalStateException(StartAdPagerModule.class.getCanonicalName() + " must be set");
      }
      return new StartAdPagerComponentImpl(parent, this);
    }
  }
}
