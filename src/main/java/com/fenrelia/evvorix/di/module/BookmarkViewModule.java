/*
 * Keeps the BookmarkView given to the constructor and hands back that same reference, even if
 * null, from getView.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.BookmarkContract.BookmarkView;

public final class BookmarkViewModule {
	private final BookmarkView view;
	public BookmarkViewModule(BookmarkView view) {
		this.view = view;
	}
	public final BookmarkView getView() {
		return view;
	}
}
