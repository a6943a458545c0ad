/*
 * Holds the SearchView given at construction and returns that instance whenever Dagger injects a
 * SearchView.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.search.SearchView;
import dagger.Module;
import dagger.Provides;

@Module
public final class SearchViewModule {

    private final SearchView view;

    public SearchViewModule(SearchView view) {
        this.view = view;
    }

    @Provides
    public final SearchView getView() {
        return this.view;
    }
}
