/*
 * Keeps the GuideInterestView given to the constructor and returns that same reference from
 * getView, even when null.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.GuideInterestContract.GuideInterestView;

public final class GuideInterestViewModule {
	private final GuideInterestView view;
	public GuideInterestViewModule(GuideInterestView view) {
		this.view = view;
	}
	public final GuideInterestView getView() {
		return view;
	}
}
