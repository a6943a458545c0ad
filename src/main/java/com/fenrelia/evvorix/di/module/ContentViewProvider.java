/*
 * Supplies the ContentView held by a ContentViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.ContentContract.ContentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentViewProvider implements Factory<ContentView> {
  private final ContentViewModule module;

  public ContentViewProvider(ContentViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ContentView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentView> create(ContentViewModule module) {
    return new ContentViewProvider(module);
  }
}
