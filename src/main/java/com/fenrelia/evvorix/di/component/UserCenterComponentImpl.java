/*
 * Wires a UserCenterAty screen to a UserInfoPresenter. A required UserCenterModule supplies the
 * view once, and AccountPresenterFactory pairs it with the parent's base activity provider. inject
 * does not set fields itself. It delegates to a members injector built from the app's preference
 * provider and the presenter provider, so that injector decides what is set on the activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.UserCenterModule;
import com.fenrelia.evvorix.mine.activity.UserCenterAty;
import com.fenrelia.evvorix.mine.activity.UserCenterAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.AccountContract;
import com.fenrelia.evvorix.presenter.AccountPresenterFactory;
import com.fenrelia.evvorix.presenter.UserInfoPresenter;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class UserCenterComponentImpl implements UserCenterComponent {
  final MainAppComponentImpl main;

  /**
   * Typed to AccountContract.View2, the view handed to the presenter factory.
   */
  private Provider<AccountContract.View2> viewProvider;

  /**
   * Yields UserInfoPresenter instances although it is created by AccountPresenterFactory.
   */
  private Provider<UserInfoPresenter> presenterProvider;

  private MembersInjector<UserCenterAty> userCenterAtyMembersInjector;

  private UserCenterComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.userCenterModule.getView());
    this.presenterProvider = AccountPresenterFactory.create(main.baseActivityProvider, viewProvider);
    // Must follow the presenter provider, which in turn needs viewProvider; each step captures the
    // field values as they stand at this moment.
    this.userCenterAtyMembersInjector = UserCenterAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(UserCenterAty instance) {
    // No null check here; any handling of a null activity is left to the members injector.
    userCenterAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements UserCenterComponent.Builder {
    private final MainAppComponentImpl parent;

    private UserCenterModule userCenterModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UserCenterComponent.Builder module(UserCenterModule userCenterModule) {
      // Null is rejected at the call; a repeated call keeps the last module.
      this.userCenterModule = Preconditions.checkNotNull(userCenterModule);
      return this;
    }

    @Override
    public UserCenterComponent build() {
      // Stops build when module was never called, since initialize reads the field directly.
      if (userCenterModule == null) {
        throw new IllegalStateException(UserCenterModule.class.getCanonicalName() + " must be set");
      }
      return new UserCenterComponentImpl(parent, this);
    }
  }
}
