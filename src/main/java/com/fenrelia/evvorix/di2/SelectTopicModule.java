package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.SelectTopicContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class SelectTopicModule {

    private final SelectTopicContract.View2 view;

    public SelectTopicModule(SelectTopicContract.View2 view) {
        this.view = view;
    }

    @Provides
    public final SelectTopicContract.View2 getView() {
        return this.view;
    }
}
