package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.SpecialListContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class SpecialListModule {

    private final SpecialListContract.View2 view;

    public SpecialListModule(SpecialListContract.View2 view) {
        this.view = view;
    }

    @Provides
    public final SpecialListContract.View2 getView() {
        return this.view;
    }
}
