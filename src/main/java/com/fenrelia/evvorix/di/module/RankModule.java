package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.DownloadListContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class RankModule {

    private final DownloadListContract.DownloadListView view;

    public RankModule(DownloadListContract.DownloadListView view) {
        this.view = view;
    }

    public final DownloadListContract.DownloadListView getView() {
        return this.view;
    }
}
