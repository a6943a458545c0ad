package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.MineContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class VipModule {

    private final MineContract.View view;

    public VipModule(MineContract.View view) {
        this.view = view;
    }

    public final MineContract.View getView() {
        return this.view;
    }
}
