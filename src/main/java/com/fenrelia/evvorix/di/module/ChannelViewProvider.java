/*
 * Supplies the ChannelView held by a ChannelViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ChannelContract.ChannelView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelViewProvider implements Factory<ChannelView> {
  private final ChannelViewModule module;

  public ChannelViewProvider(ChannelViewModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ChannelView get() {
    // A null view throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelView> create(ChannelViewModule module) {
    return new ChannelViewProvider(module);
  }
}
