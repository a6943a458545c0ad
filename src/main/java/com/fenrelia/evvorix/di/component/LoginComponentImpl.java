/*
 * Wires the login screen. The Builder collects a LoginViewModule, and initialize chains three
 * steps: a view provider, then a presenter provider fed by it and the parent's shared BaseActivity
 * provider, then a members injector holding the app preference provider and the presenter
 * provider. inject hands the whole activity to that injector instead of setting fields itself.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.LoginViewModule;
import com.fenrelia.evvorix.mine.activity.LoginAty;
import com.fenrelia.evvorix.mine.activity.LoginAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.LoginContract;
import com.fenrelia.evvorix.presenter.LoginPresenter;
import com.fenrelia.evvorix.presenter.LoginPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class LoginComponentImpl implements LoginComponent {
  final MainAppComponentImpl main;

  private Provider<LoginContract.View> viewProvider;

  private Provider<LoginPresenter> presenterProvider;

  /**
   * Holds providers rather than values, so the preference and presenter are obtained when
   * injectMembers runs, not when the component is built.
   */
  private MembersInjector<LoginAty> loginAtyMembersInjector;

  private LoginComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order of these three lines matters: each uses the provider created by the line before,
    // and reordering them would pass a still-null field.
    this.viewProvider = InstanceFactory.<LoginContract.View>create(builder.loginViewModule.getView());
    this.presenterProvider = LoginPresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.loginAtyMembersInjector = LoginAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(LoginAty instance) {
    loginAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements LoginComponent.LoginComponentBuilder {
    private final MainAppComponentImpl parent;

    private LoginViewModule loginViewModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public LoginComponent.LoginComponentBuilder setModule(LoginViewModule loginViewModule) {
      this.loginViewModule = Preconditions.checkNotNull(loginViewModule);
      return this;
    }

    @Override
    public LoginComponent build() {
      if (loginViewModule == null) {
        throw new IllegalStateException(LoginViewModule.class.getCanonicalName() + " must be set");
      }
      return new LoginComponentImpl(parent, this);
    }
  }
}
