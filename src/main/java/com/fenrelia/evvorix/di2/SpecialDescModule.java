package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.SpecialDescContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class SpecialDescModule {

    private final SpecialDescContract.SpecialDescView view;

    public SpecialDescModule(SpecialDescContract.SpecialDescView view) {
        this.view = view;
    }

    @Provides
    public final SpecialDescContract.SpecialDescView getView() {
        return this.view;
    }
}
