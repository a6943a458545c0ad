package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.CouponContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class AddCouponModule {

    private final CouponContract.CouponView view;

    public AddCouponModule(CouponContract.CouponView view) {
        this.view = view;
    }

    public final CouponContract.CouponView getView() {
        return this.view;
    }
}
