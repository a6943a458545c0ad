/*
 * Holds the HomeView given at construction and returns that instance whenever Dagger injects one.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.home.HomeView;
import dagger.Module;
import dagger.Provides;

@Module
public final class HomeViewModule {

    private final HomeView view;

    public HomeViewModule(HomeView view) {
        this.view = view;
    }

    @Provides
    public final HomeView getView() {
        return this.view;
    }

}
