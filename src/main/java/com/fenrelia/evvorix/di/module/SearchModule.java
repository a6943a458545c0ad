package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.SearchSuggestContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class SearchModule {

    private final SearchSuggestContract.SearchSuggestView view;

    public SearchModule(SearchSuggestContract.SearchSuggestView view) {
        this.view = view;
    }

    public final SearchSuggestContract.SearchSuggestView getView() {
        return this.view;
    }
}
