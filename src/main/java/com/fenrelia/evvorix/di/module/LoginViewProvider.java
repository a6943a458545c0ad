/*
 * Supplies the LoginView held by a LoginViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LoginContract.LoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewProvider implements Factory<LoginView> {
  private final LoginViewModule module;

  public LoginViewProvider(LoginViewModule module) {
    // Checked only with assertions enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginView> create(LoginViewModule module) {
    return new LoginViewProvider(module);
  }
}
