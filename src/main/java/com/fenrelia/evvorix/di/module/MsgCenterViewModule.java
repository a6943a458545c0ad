/*
 * Keeps the MsgCenterView given to the constructor and hands back that same reference, even if
 * null, from getView.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MsgCenterContract.MsgCenterView;

public final class MsgCenterViewModule {
	private final MsgCenterView view;
	public MsgCenterViewModule(MsgCenterView view) {
		this.view = view;
	}
	public final MsgCenterView getView() {
		return view;
	}
}
