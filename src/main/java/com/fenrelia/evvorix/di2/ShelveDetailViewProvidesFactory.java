package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract.ShelveDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ShelveDetailView to Dagger by asking ShelveDetailViewModule for its stored view on
 * every get call, and rejects a null view.
 */
public final class ShelveDetailViewProvidesFactory implements Factory<ShelveDetailView> {
  private final ShelveDetailViewModule module;

  public ShelveDetailViewProvidesFactory(ShelveDetailViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShelveDetailView get() {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShelveDetailView> create(ShelveDetailViewModule module) {
    return new ShelveDetailViewProvidesFactory(module);
  }
}
