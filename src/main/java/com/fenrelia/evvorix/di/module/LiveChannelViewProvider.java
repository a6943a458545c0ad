/*
 * Supplies the LiveChannelView held by a LiveChannelViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LiveChannelContract.LiveChannelView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveChannelViewProvider implements Factory<LiveChannelView> {
  private final LiveChannelViewModule module;

  public LiveChannelViewProvider(LiveChannelViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise surfaces at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveChannelView get() {
    // A null view throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new provider per call around the same module.
   */
  public static Factory<LiveChannelView> create(LiveChannelViewModule module) {
    return new LiveChannelViewProvider(module);
  }
}
