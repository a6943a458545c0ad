/*
 * Holds the ContentView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.ContentContract.ContentView;

public final class ContentViewModule {
	private final ContentView view;
	public ContentViewModule(ContentView view) {
		this.view = view;
	}
	public final ContentView getView() {
		return view;
	}
}
