/*
 * Holds the ChooseVideoView given at construction and hands that same instance to Dagger wherever
 * a ChooseVideoView is injected.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;
import dagger.Module;
import dagger.Provides;

@Module
public final class ChooseVideoViewModule {

    private final ChooseVideoView view;

    public ChooseVideoViewModule(ChooseVideoView view) {
        this.view = view;
    }

    @Provides
    public final ChooseVideoView getView() {
        return this.view;
    }
}
