/*
 * Supplies the MsgCenterView held by a MsgCenterViewModule, calling getView anew on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MsgCenterContract.MsgCenterView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgCenterViewProvider implements Factory<MsgCenterView> {
  private final MsgCenterViewModule module;

  public MsgCenterViewProvider(MsgCenterViewModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MsgCenterView get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new provider per call; nothing is cached.
   */
  public static Factory<MsgCenterView> create(MsgCenterViewModule module) {
    return new MsgCenterViewProvider(module);
  }
}
