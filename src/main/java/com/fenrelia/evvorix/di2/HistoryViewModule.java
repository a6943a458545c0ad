/*
 * Holds the HistoryView given at construction and returns that instance whenever Dagger injects a
 * HistoryView.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.history.HistoryView;
import dagger.Module;
import dagger.Provides;

@Module
public final class HistoryViewModule {

    private final HistoryView view;

    public HistoryViewModule(HistoryView view) {
        this.view = view;
    }

    @Provides
    public final HistoryView getView() {
        return this.view;
    }
}
