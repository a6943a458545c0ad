/*
 * Supplies the BookmarkView held by a BookmarkViewModule, calling getView afresh on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.BookmarkContract.BookmarkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarkViewProvider implements Factory<BookmarkView> {
  private final BookmarkViewModule module;

  public BookmarkViewProvider(BookmarkViewModule module) {
    // Enforced only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public BookmarkView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookmarkView> create(BookmarkViewModule module) {
    return new BookmarkViewProvider(module);
  }
}
