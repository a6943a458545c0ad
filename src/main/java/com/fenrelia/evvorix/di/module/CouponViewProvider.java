/*
 * Supplies the CouponView held by a CouponViewModule, reading getView again on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.CouponContract.CouponView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponViewProvider implements Factory<CouponView> {
  private final CouponViewModule module;

  public CouponViewProvider(CouponViewModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponView get() {
    // A null view throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponView> create(CouponViewModule module) {
    return new CouponViewProvider(module);
  }
}
