/*
 * Holds the MsgDescView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MsgDescContract.MsgDescView;

public final class MsgDescViewModule {
	private final MsgDescView view;
	public MsgDescViewModule(MsgDescView view) {
		this.view = view;
	}
	public final MsgDescView getView() {
		return view;
	}
}
