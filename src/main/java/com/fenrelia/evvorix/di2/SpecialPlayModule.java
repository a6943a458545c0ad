package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.SpecialPlayContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class SpecialPlayModule {

    private final SpecialPlayContract.SpecialPlayView view;

    public SpecialPlayModule(SpecialPlayContract.SpecialPlayView view) {
        this.view = view;
    }

    @Provides
    public final SpecialPlayContract.SpecialPlayView getView() {
        return this.view;
    }
}
