/*
 * Dagger-style factory for CouponPresenter2. Every get() call builds a new presenter from whatever
 * the activity and usable-coupon-view providers return at that moment; create() is a static
 * shortcut for the constructor.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.CouponContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CouponPresenterFactory2 implements Factory<CouponPresenter2> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<CouponContract.UsableCouponView> viewProvider;

    public CouponPresenterFactory2(Provider<BaseActivity> contextProvider, Provider<CouponContract.UsableCouponView> viewProvider) {
        // These checks apply only with assertions enabled; a null provider otherwise surfaces
        // later as a NullPointerException inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CouponPresenter2 get() {
        return new CouponPresenter2(contextProvider.get(), viewProvider.get());
    }

    public static Factory<CouponPresenter2> create(
            Provider<BaseActivity> contextProvider, Provider<CouponContract.UsableCouponView> viewProvider) {
        return new CouponPresenterFactory2(contextProvider, viewProvider);
    }
}
