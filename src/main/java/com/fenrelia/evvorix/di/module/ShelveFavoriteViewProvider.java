/*
 * Supplies the ShelveFavoriteView held by a ShelveFavoriteViewModule, reading getView again on
 * each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract.ShelveFavoriteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShelveFavoriteViewProvider implements Factory<ShelveFavoriteView> {
  private final ShelveFavoriteViewModule module;

  public ShelveFavoriteViewProvider(ShelveFavoriteViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise surfaces at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ShelveFavoriteView get() {
    // A null view throws NullPointerException rather than being returned to the caller.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new provider per call around the same module; nothing is cached.
   */
  public static Factory<ShelveFavoriteView> create(ShelveFavoriteViewModule module) {
    return new ShelveFavoriteViewProvider(module);
  }
}
