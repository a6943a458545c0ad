/*
 * Supplies the ChildColumnView held by a ChildColumnViewModule, calling getView anew on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ChildColumnContract.ChildColumnView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildColumnViewProvider implements Factory<ChildColumnView> {
  private final ChildColumnViewModule module;

  public ChildColumnViewProvider(ChildColumnViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise surfaces at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ChildColumnView get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new provider around the same module reference.
   */
  public static Factory<ChildColumnView> create(ChildColumnViewModule module) {
    return new ChildColumnViewProvider(module);
  }
}
