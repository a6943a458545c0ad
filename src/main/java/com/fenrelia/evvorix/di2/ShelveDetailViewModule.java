/*
 * Holds the ShelveDetailView given at construction and hands that same instance to Dagger wherever
 * a ShelveDetailView is injected.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract.ShelveDetailView;
import dagger.Module;
import dagger.Provides;

@Module
public final class ShelveDetailViewModule {

    private final ShelveDetailView view;

    public ShelveDetailViewModule(ShelveDetailView view) {
        this.view = view;
    }

    @Provides
    public final ShelveDetailView getView() {
        return this.view;
    }
}
