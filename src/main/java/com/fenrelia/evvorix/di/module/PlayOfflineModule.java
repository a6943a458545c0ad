package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LoadTaskContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class PlayOfflineModule {

    private final LoadTaskContract.LoadTaskView view;

    public PlayOfflineModule(LoadTaskContract.LoadTaskView view) {
        this.view = view;
    }

    public final LoadTaskContract.LoadTaskView getView() {
        return this.view;
    }
}
