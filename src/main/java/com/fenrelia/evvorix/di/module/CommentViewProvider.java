/*
 * Supplies the CommentView held by a CommentViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.CommentContract.CommentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentViewProvider implements Factory<CommentView> {
  private final CommentViewModule module;

  public CommentViewProvider(CommentViewModule module) {
    // Enforced only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentView get() {
    // A null view throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentView> create(CommentViewModule module) {
    return new CommentViewProvider(module);
  }
}
