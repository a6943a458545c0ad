package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.SearchPlaceholderContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class SelectNationModule {

    private final SearchPlaceholderContract.View2 view;

    public SelectNationModule(SearchPlaceholderContract.View2 view) {
        this.view = view;
    }

    public final SearchPlaceholderContract.View2 getView() {
        return this.view;
    }
}
