/*
 * Supplies the coupon page's view given at construction to the component, so anything it injects
 * receives that same instance.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.CouponContract.CouponView;
import dagger.Module;
import dagger.Provides;

@Module
public final class CouponPageViewModule {

    private final CouponView view;

    public CouponPageViewModule(CouponView view) {
        this.view = view;
    }

    @Provides
    public final CouponView getView() {
        return this.view;
    }
}
