package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MsgCenterContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class MsgCenterModule {

    private final MsgCenterContract.View view;

    public MsgCenterModule(MsgCenterContract.View view) {
        this.view = view;
    }

    public final MsgCenterContract.View getView() {
        return this.view;
    }
}
