/*
 * Keeps the PayStatusView given to the constructor and hands back that same reference, even if
 * null, from getView.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.PayStatusContract.PayStatusView;

public final class PayStatusViewModule {
	private final PayStatusView view;
	public PayStatusViewModule(PayStatusView view) {
		this.view = view;
	}
	public final PayStatusView getView() {
		return view;
	}
}
