/*
 * Keeps the LiveChannelView given to the constructor and hands back that same reference, even if
 * null, from getView.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LiveChannelContract.LiveChannelView;

public final class LiveChannelViewModule {
	private final LiveChannelView view;
	public LiveChannelViewModule(LiveChannelView view) {
		this.view = view;
	}
	public final LiveChannelView getView() {
		return view;
	}
}
