/*
 * Keeps the ShelveFavoriteView given to the constructor and returns that same reference from
 * getView, even when null.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract.ShelveFavoriteView;

public final class ShelveFavoriteViewModule {
	private final ShelveFavoriteView view;
	public ShelveFavoriteViewModule(ShelveFavoriteView view) {
		this.view = view;
	}
	public final ShelveFavoriteView getView() {
		return view;
	}
}
