package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.detail.DetailView;
import dagger.Module;
import dagger.Provides;

@Module
public final class DetailViewModule {

    /**
     * Holds the DetailView given at construction and returns that instance whenever Dagger injects
     * a DetailView.
     */
    private final DetailView view;

    public DetailViewModule(DetailView view) {
        this.view = view;
    }

    @Provides
    public final DetailView getView() {
        return this.view;
    }
}
