/*
 * Supplies the RegisterView held by a RegisterViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.RegisterContract.RegisterView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewProvider implements Factory<RegisterView> {
  private final RegisterViewModule module;

  public RegisterViewProvider(RegisterViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterView> create(RegisterViewModule module) {
    return new RegisterViewProvider(module);
  }
}
