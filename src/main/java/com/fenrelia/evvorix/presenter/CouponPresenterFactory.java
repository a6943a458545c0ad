/*
 * Dagger factory whose get() always returns a new CouponPresenter built from the current activity
 * and view providers. Building one makes the view point at that presenter, because the constructor
 * calls setPresenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.CouponContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<CouponContract.View> viewProvider;

    /**
     * The null checks are assert statements and are skipped when assertions are disabled, so the
     * providers are stored unchecked in that case.
     */
    public CouponPresenterFactory(Provider<BaseActivity> contextProvider, Provider<CouponContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<CouponPresenter> create(Provider<BaseActivity> contextProvider, Provider<CouponContract.View> viewProvider) {
        return new CouponPresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public CouponPresenter newInstance() {
        return new CouponPresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public CouponPresenter get() {
        return newInstance();
    }
}
