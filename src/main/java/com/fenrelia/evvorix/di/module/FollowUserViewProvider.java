/*
 * Supplies the FollowUserView held by a FollowUserViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.FollowUserContract.FollowUserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowUserViewProvider implements Factory<FollowUserView> {
  private final FollowUserViewModule module;

  public FollowUserViewProvider(FollowUserViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FollowUserView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new provider per call; nothing is cached.
   */
  public static Factory<FollowUserView> create(FollowUserViewModule module) {
    return new FollowUserViewProvider(module);
  }
}
