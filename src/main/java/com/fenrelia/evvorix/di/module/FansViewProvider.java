/*
 * Supplies the FansContractView held by a FansViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.FansContract.FansContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FansViewProvider implements Factory<FansContractView> {
  private final FansViewModule module;

  public FansViewProvider(FansViewModule module) {
    // Enforced only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FansContractView get() {
    // A null view throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FansContractView> create(FansViewModule module) {
    return new FansViewProvider(module);
  }
}
