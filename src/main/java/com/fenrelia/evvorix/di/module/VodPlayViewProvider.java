/*
 * Supplies the VodPlayView held by a VodPlayViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.VodPlayContract.VodPlayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VodPlayViewProvider implements Factory<VodPlayView> {
  private final VodPlayViewModule module;

  public VodPlayViewProvider(VodPlayViewModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public VodPlayView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VodPlayView> create(VodPlayViewModule module) {
    return new VodPlayViewProvider(module);
  }
}
