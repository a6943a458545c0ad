/*
 * Wires a UserPolicyAty screen to a PlaceholderPresenter. A required UserPolicyModule supplies a
 * UserPolicyView once at build time, and PlaceholderPresenterFactory pairs it with the parent's
 * base activity provider. inject then sets a preference object from the application graph and a
 * presenter through setPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.UserPolicyAty;
import com.fenrelia.evvorix.di2.UserPolicyModule;
import com.fenrelia.evvorix.mvp.contract.PlaceholderContract;
import com.fenrelia.evvorix.presenter.PlaceholderPresenter;
import com.fenrelia.evvorix.presenter.PlaceholderPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class UserPolicyComponentImpl implements UserPolicyComponent {
  /**
   * Root graph providing baseActivityProvider and app.prefProvider.
   */
  final MainAppComponentImpl main;

  private Provider<PlaceholderContract.UserPolicyView> viewProvider;

  private Provider<PlaceholderPresenter> presenterProvider;

  private UserPolicyComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView runs once; every later get returns that same object.
    this.viewProvider = InstanceFactory.create(builder.userPolicyModule.getView());
    // Ordered after viewProvider so the factory does not capture null.
    this.presenterProvider = PlaceholderPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(UserPolicyAty instance) {
    // A null activity fails here before any dependency is requested.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setPresenter(presenterProvider.get());
  }

  static final class Builder implements UserPolicyComponent.Builder {
    private final MainAppComponentImpl parent;

    private UserPolicyModule userPolicyModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UserPolicyComponent.Builder module(UserPolicyModule userPolicyModule) {
      // Null is rejected at the call; a repeated call keeps the last module.
      this.userPolicyModule = Preconditions.checkNotNull(userPolicyModule);
      return this;
    }

    @Override
    public UserPolicyComponent build() {
      // Without the module, build throws an IllegalStateException naming it, rather than a
      // NullPointerException from initialize.
      if (userPolicyModule == null) {
        throw new IllegalStateException(UserPolicyModule.class.getCanonicalName() + " must be set");
      }
      return new UserPolicyComponentImpl(parent, this);
    }
  }
}
