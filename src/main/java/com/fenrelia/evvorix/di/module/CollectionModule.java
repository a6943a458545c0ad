package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.favorite.FavoriteEditView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class CollectionModule {

    private final FavoriteEditView view;

    public CollectionModule(FavoriteEditView view) {
        this.view = view;
    }

    public final FavoriteEditView getView() {
        return this.view;
    }
}
