/*
 * Wires a UserInterestAty screen to an InterestPresenter2. The builder needs a UserInterestModule,
 * and build creates the component. initialize captures the view once and hands it, with the
 * parent's base activity provider, to InterestPresenterFactory2. Each inject sets a preference
 * object from the app graph and then a presenter on the activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.UserInterestAty;
import com.fenrelia.evvorix.di2.UserInterestModule;
import com.fenrelia.evvorix.mvp.contract.InterestContract;
import com.fenrelia.evvorix.presenter.InterestPresenter2;
import com.fenrelia.evvorix.presenter.InterestPresenterFactory2;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class UserInterestComponentImpl implements UserInterestComponent {
  final MainAppComponentImpl main;

  /**
   * Wraps the single view object returned by the module during initialize.
   */
  private Provider<InterestContract.UserInterestView> viewProvider;

  private Provider<InterestPresenter2> presenterProvider;

  private UserInterestComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.userInterestModule.getView());
    // Needs viewProvider assigned first, because the factory keeps the reference it is handed.
    this.presenterProvider = InterestPresenterFactory2.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(UserInterestAty instance) {
    // Throws NullPointerException for a null activity before any provider is used.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements UserInterestComponent.Builder {
    private final MainAppComponentImpl parent;

    private UserInterestModule userInterestModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UserInterestComponent.Builder module(UserInterestModule userInterestModule) {
      // Null is rejected here; a later call replaces an earlier module.
      this.userInterestModule = Preconditions.checkNotNull(userInterestModule);
      return this;
    }

    @Override
    public UserInterestComponent build() {
      // Guards initialize, which reads the module without a null check.
      if (userInterestModule == null) {
        throw new IllegalStateException(UserInterestModule.class.getCanonicalName() + " must be set");
      }
      return new UserInterestComponentImpl(parent, this);
    }
  }
}
