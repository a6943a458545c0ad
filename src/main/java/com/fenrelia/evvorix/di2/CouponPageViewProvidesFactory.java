/*
 * Supplies the page-contract CouponView to Dagger by reading CouponPageViewModule.getView on every
 * get call, and rejects a null view.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.CouponContract.CouponView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponPageViewProvidesFactory implements Factory<CouponView> {
  private final CouponPageViewModule module;

  public CouponPageViewProvidesFactory(CouponPageViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponView get() {
    // Throws NullPointerException with this message when getView returns null, so no null
    // CouponView is injected.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponView> create(CouponPageViewModule module) {
    return new CouponPageViewProvidesFactory(module);
  }
}
