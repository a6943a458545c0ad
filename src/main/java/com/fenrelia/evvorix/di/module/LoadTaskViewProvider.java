/*
 * Supplies the LoadTaskView held by a LoadTaskViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LoadTaskContract.LoadTaskView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadTaskViewProvider implements Factory<LoadTaskView> {
  private final LoadTaskViewModule module;

  public LoadTaskViewProvider(LoadTaskViewModule module) {
    // Enforced only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoadTaskView get() {
    // A null view throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadTaskView> create(LoadTaskViewModule module) {
    return new LoadTaskViewProvider(module);
  }
}
