package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.SearchResultContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class Search1Module {

    private final SearchResultContract.SearchResultView view;

    public Search1Module(SearchResultContract.SearchResultView view) {
        this.view = view;
    }

    public final SearchResultContract.SearchResultView getView() {
        return this.view;
    }
}
