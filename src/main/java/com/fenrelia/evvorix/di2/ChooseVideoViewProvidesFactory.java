package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ChooseVideoView to Dagger by asking ChooseVideoViewModule for its stored view on
 * every get call, and rejects a null view.
 */
public final class ChooseVideoViewProvidesFactory implements Factory<ChooseVideoView> {
  private final ChooseVideoViewModule module;

  public ChooseVideoViewProvidesFactory(ChooseVideoViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChooseVideoView get() {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseVideoView> create(ChooseVideoViewModule module) {
    return new ChooseVideoViewProvidesFactory(module);
  }
}
