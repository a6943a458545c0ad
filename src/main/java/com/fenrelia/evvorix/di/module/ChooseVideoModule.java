package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class ChooseVideoModule {

    private final ChooseVideoView view;

    public ChooseVideoModule(ChooseVideoView view) {
        this.view = view;
    }

    public final ChooseVideoView getView() {
        return this.view;
    }
}
