/*
 * Dagger factory that builds a VipCouponPresenter from a fragment provider and a CouponView
 * provider. get asks both providers on every call, so each call yields a new presenter built from
 * whatever instances the providers return.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.CouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<VipCouponPresenter> {
    private final Provider<BaseFragment> fragProvider;
    private final Provider<CouponContract.CouponView> viewProvider;

    public CouponPresenterFactory(Provider<BaseFragment> fragProvider, Provider<CouponContract.CouponView> viewProvider) {
        // These asserts only run when assertions are enabled at runtime; otherwise a null provider
        // is accepted here.
        assert fragProvider != null;
        this.fragProvider = fragProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<VipCouponPresenter> create(Provider<BaseFragment> fragProvider, Provider<CouponContract.CouponView> viewProvider) {
        return new CouponPresenterFactory(fragProvider, viewProvider);
    }

    @Override
    public VipCouponPresenter get() {
        return new VipCouponPresenter(fragProvider.get(), viewProvider.get());
    }
}
