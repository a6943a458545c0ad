/*
 * Supplies the GuideInterestView held by a GuideInterestViewModule, calling getView anew on every
 * get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.GuideInterestContract.GuideInterestView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideInterestViewProvider implements Factory<GuideInterestView> {
  private final GuideInterestViewModule module;

  public GuideInterestViewProvider(GuideInterestViewModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public GuideInterestView get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new provider around the same module reference; nothing is cached.
   */
  public static Factory<GuideInterestView> create(GuideInterestViewModule module) {
    return new GuideInterestViewProvider(module);
  }
}
