package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.Special1Contract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class Special1AtyModule {

    private final Special1Contract.View2 view;

    public Special1AtyModule(Special1Contract.View2 view) {
        this.view = view;
    }

    @Provides
    public final Special1Contract.View2 getView() {
        return this.view;
    }
}
