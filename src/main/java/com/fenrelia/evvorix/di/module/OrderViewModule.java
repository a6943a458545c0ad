/*
 * Holds the OrderView passed at construction; getView returns that reference, null included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.OrderContract.OrderView;

public final class OrderViewModule {
	private final OrderView view;
	public OrderViewModule(OrderView view) {
		this.view = view;
	}
	public final OrderView getView() {
		return view;
	}
}
