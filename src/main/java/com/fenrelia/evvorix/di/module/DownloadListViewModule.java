/*
 * Keeps the DownloadListView given to the constructor and returns that same reference from
 * getView, even when null.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.DownloadListContract.DownloadListView;

public final class DownloadListViewModule {
	private final DownloadListView view;
	public DownloadListViewModule(DownloadListView view) {
		this.view = view;
	}
	public final DownloadListView getView() {
		return view;
	}
}
