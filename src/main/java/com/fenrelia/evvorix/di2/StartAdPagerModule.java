package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.FinishContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class StartAdPagerModule {

    private final FinishContract.StartAdPagerView view;

    public StartAdPagerModule(FinishContract.StartAdPagerView view) {
        this.view = view;
    }

    @Provides
    public final FinishContract.StartAdPagerView getView() {
        return this.view;
    }
}
