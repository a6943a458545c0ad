package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MsgDescContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class MsgDescInfoModule {

    private final MsgDescContract.View view;

    public MsgDescInfoModule(MsgDescContract.View view) {
        this.view = view;
    }

    public final MsgDescContract.View getView() {
        return this.view;
    }
}
