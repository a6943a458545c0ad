/*
 * Keeps the FollowUserView given to the constructor and hands back that same reference, even if
 * null, from getView.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.FollowUserContract.FollowUserView;

public final class FollowUserViewModule {
	private final FollowUserView view;
	public FollowUserViewModule(FollowUserView view) {
		this.view = view;
	}
	public final FollowUserView getView() {
		return view;
	}
}
