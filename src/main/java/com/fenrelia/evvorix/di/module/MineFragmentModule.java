package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class MineFragmentModule {

    private final PlayStateContract.PlayStateView view;

    public MineFragmentModule(PlayStateContract.PlayStateView view) {
        this.view = view;
    }

    public final PlayStateContract.PlayStateView getView() {
        return this.view;
    }
}
