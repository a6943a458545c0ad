/*
 * Supplies the PlayStateView held by a PlayStateViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract.PlayStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayStateViewProvider implements Factory<PlayStateView> {
  private final PlayStateViewModule module;

  public PlayStateViewProvider(PlayStateViewModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayStateView get() {
    // A null view throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new provider around the same module.
   */
  public static Factory<PlayStateView> create(PlayStateViewModule module) {
    return new PlayStateViewProvider(module);
  }
}
