package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.coupon.CouponView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the coupon-package CouponView to Dagger by reading CouponViewModule's stored view on
 * each get call.
 */
public final class CouponViewProvidesFactory implements Factory<CouponView> {
  private final CouponViewModule module;

  public CouponViewProvidesFactory(CouponViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponView get() {
    // A null view in the module makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponView> create(CouponViewModule module) {
    return new CouponViewProvidesFactory(module);
  }
}
