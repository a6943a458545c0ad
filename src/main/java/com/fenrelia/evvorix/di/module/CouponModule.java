package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.coupon.CouponView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class CouponModule {

    private final CouponView view;

    public CouponModule(CouponView view) {
        this.view = view;
    }

    public final CouponView getView() {
        return this.view;
    }
}
