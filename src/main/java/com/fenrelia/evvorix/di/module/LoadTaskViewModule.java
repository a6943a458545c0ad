/*
 * Holds the LoadTaskView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LoadTaskContract.LoadTaskView;

public final class LoadTaskViewModule {
	private final LoadTaskView view;
	public LoadTaskViewModule(LoadTaskView view) {
		this.view = view;
	}
	public final LoadTaskView getView() {
		return view;
	}
}
