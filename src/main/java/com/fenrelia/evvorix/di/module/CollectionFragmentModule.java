package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class CollectionFragmentModule {

    private final AlbumEditContract.AlbumEditView view;

    public CollectionFragmentModule(AlbumEditContract.AlbumEditView view) {
        this.view = view;
    }

    public final AlbumEditContract.AlbumEditView getView() {
        return this.view;
    }
}
