/*
 * Supplies the DownloadListView held by a DownloadListViewModule, calling getView anew on every
 * get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.DownloadListContract.DownloadListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadListViewProvider implements Factory<DownloadListView> {
  private final DownloadListViewModule module;

  public DownloadListViewProvider(DownloadListViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise surfaces at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DownloadListView get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new provider around the same module reference.
   */
  public static Factory<DownloadListView> create(DownloadListViewModule module) {
    return new DownloadListViewProvider(module);
  }
}
