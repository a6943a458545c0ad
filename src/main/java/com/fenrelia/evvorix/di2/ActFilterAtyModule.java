package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.ChannelContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class ActFilterAtyModule {

    private final ChannelContract.ChannelView view;

    public ActFilterAtyModule(ChannelContract.ChannelView view) {
        this.view = view;
    }

    @Provides
    public final ChannelContract.ChannelView getView() {
        return this.view;
    }
}
