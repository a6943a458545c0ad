package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.viponly.VipOnlyView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a VipOnlyView to Dagger by reading VipOnlyViewModule's stored view on each get call.
 */
public final class VipOnlyViewProvidesFactory implements Factory<VipOnlyView> {
  private final VipOnlyViewModule module;

  public VipOnlyViewProvidesFactory(VipOnlyViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VipOnlyView get() {
    // A null view in the module makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipOnlyView> create(VipOnlyViewModule module) {
    return new VipOnlyViewProvidesFactory(module);
  }
}
