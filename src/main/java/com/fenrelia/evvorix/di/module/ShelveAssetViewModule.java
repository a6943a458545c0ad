/*
 * Keeps the ShelveAssetView given to the constructor and returns that same reference from getView,
 * even when null.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract.ShelveAssetView;

public final class ShelveAssetViewModule {
	private final ShelveAssetView view;
	public ShelveAssetViewModule(ShelveAssetView view) {
		this.view = view;
	}
	public final ShelveAssetView getView() {
		return view;
	}
}
