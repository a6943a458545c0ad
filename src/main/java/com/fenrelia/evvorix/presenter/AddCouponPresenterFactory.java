/*
 * Dagger factory that builds a new AddCouponPresenter on every get(), taking the activity and
 * coupon view from their providers at that moment.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.CouponContract;

import dagger.internal.Factory;

public final class AddCouponPresenterFactory implements Factory<AddCouponPresenter> {

	private final Provider<BaseActivity> contextProvider;

	private final Provider<CouponContract.CouponView> viewProvider;

	/**
	 * The asserts reject null providers only when the JVM runs with assertions enabled.
	 */
	public AddCouponPresenterFactory(Provider<BaseActivity> contextProvider, Provider<CouponContract.CouponView> viewProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	@Override
	public AddCouponPresenter get() {
		return new AddCouponPresenter(contextProvider.get(), viewProvider.get());
	}

	/**
	 * Static entry that just wraps the constructor.
	 */
	public static Factory<AddCouponPresenter> create(Provider<BaseActivity> contextProvider, Provider<CouponContract.CouponView> viewProvider) {
		return new AddCouponPresenterFactory(contextProvider, viewProvider);
	}
}
