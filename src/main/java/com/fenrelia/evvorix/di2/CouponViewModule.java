/*
 * Holds the coupon-package CouponView given at construction and returns that instance whenever
 * Dagger injects it.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.coupon.CouponView;
import dagger.Module;
import dagger.Provides;

@Module
public final class CouponViewModule {

    private final CouponView view;

    public CouponViewModule(CouponView view) {
        this.view = view;
    }

    @Provides
    public final CouponView getView() {
        return this.view;
    }
}
