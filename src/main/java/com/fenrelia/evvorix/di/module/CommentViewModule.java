/*
 * Holds the CommentView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.CommentContract.CommentView;

public final class CommentViewModule {
	private final CommentView view;
	public CommentViewModule(CommentView view) {
		this.view = view;
	}
	public final CommentView getView() {
		return view;
	}
}
