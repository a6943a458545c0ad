package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.detail.DetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a DetailView to Dagger by reading DetailViewModule's stored view on each get call.
 */
public final class DetailViewProvidesFactory implements Factory<DetailView> {
  private final DetailViewModule module;

  public DetailViewProvidesFactory(DetailViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailView get() {
    // A null view in the module makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailView> create(DetailViewModule module) {
    return new DetailViewProvidesFactory(module);
  }
}
