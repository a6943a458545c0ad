/*
 * Keeps the FansContractView given to the constructor and hands back that same reference, even if
 * null, from getView.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.FansContract.FansContractView;

public final class FansViewModule {
	private final FansContractView view;
	public FansViewModule(FansContractView view) {
		this.view = view;
	}
	public final FansContractView getView() {
		return view;
	}
}
