/*
 * Supplies an AlbumEditView to Dagger by asking AlbumEditViewModule for its stored view on every
 * get call, and rejects a null view.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract.AlbumEditView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumEditViewProvidesFactory implements Factory<AlbumEditView> {
  private final AlbumEditViewModule module;

  public AlbumEditViewProvidesFactory(AlbumEditViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlbumEditView get() {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumEditView> create(AlbumEditViewModule module) {
    return new AlbumEditViewProvidesFactory(module);
  }
}
