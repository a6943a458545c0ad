/*
 * Holds the CouponView passed at construction; getView returns that same reference, null included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.CouponContract.CouponView;

public final class CouponViewModule {
	private final CouponView view;
	public CouponViewModule(CouponView view) {
		this.view = view;
	}
	public final CouponView getView() {
		return view;
	}
}
