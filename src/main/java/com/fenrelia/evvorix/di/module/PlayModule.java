package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.VodPlayContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class PlayModule {

    private final VodPlayContract.VodPlayView view;

    public PlayModule(VodPlayContract.VodPlayView view) {
        this.view = view;
    }

    public final VodPlayContract.VodPlayView getView() {
        return this.view;
    }
}
