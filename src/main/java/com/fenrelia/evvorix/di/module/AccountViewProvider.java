/*
 * Supplies the AccountView held by an AccountViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.AccountContract.AccountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountViewProvider implements Factory<AccountView> {
  private final AccountViewModule module;

  public AccountViewProvider(AccountViewModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountView get() {
    // A null view throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountView> create(AccountViewModule module) {
    return new AccountViewProvider(module);
  }
}
