/*
 * Supplies the MsgDescView held by a MsgDescViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MsgDescContract.MsgDescView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgDescViewProvider implements Factory<MsgDescView> {
  private final MsgDescViewModule module;

  public MsgDescViewProvider(MsgDescViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MsgDescView get() {
    // A null view throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgDescView> create(MsgDescViewModule module) {
    return new MsgDescViewProvider(module);
  }
}
