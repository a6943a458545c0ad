/*
 * Keeps the ChildColumnView given to the constructor and returns that same reference from getView,
 * even when null.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ChildColumnContract.ChildColumnView;

public final class ChildColumnViewModule {
	private final ChildColumnView view;
	public ChildColumnViewModule(ChildColumnView view) {
		this.view = view;
	}
	public final ChildColumnView getView() {
		return view;
	}
}
