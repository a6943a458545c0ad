/*
 * Holds the ChannelView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ChannelContract.ChannelView;

public final class ChannelViewModule {
	private final ChannelView view;
	public ChannelViewModule(ChannelView view) {
		this.view = view;
	}
	public final ChannelView getView() {
		return view;
	}
}
