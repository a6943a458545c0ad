/*
 * Holds the VodPlayView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.VodPlayContract.VodPlayView;

public final class VodPlayViewModule {
	private final VodPlayView view;
	public VodPlayViewModule(VodPlayView view) {
		this.view = view;
	}
	public final VodPlayView getView() {
		return view;
	}
}
