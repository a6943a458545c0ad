package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.AlbumListContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class RecordsModule {

    private final AlbumListContract.AlbumListView view;

    public RecordsModule(AlbumListContract.AlbumListView view) {
        this.view = view;
    }

    public final AlbumListContract.AlbumListView getView() {
        return this.view;
    }
}
