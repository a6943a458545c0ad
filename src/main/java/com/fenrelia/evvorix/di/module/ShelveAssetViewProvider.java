/*
 * Supplies the ShelveAssetView held by a ShelveAssetViewModule, calling getView anew on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract.ShelveAssetView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShelveAssetViewProvider implements Factory<ShelveAssetView> {
  private final ShelveAssetViewModule module;

  public ShelveAssetViewProvider(ShelveAssetViewModule module) {
    // Enforced only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ShelveAssetView get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new provider around the same module reference.
   */
  public static Factory<ShelveAssetView> create(ShelveAssetViewModule module) {
    return new ShelveAssetViewProvider(module);
  }
}
