package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.VipOnlyContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class VipOnlyModule {

    private final VipOnlyContract.VipOnlyView view;

    public VipOnlyModule(VipOnlyContract.VipOnlyView view) {
        this.view = view;
    }

    public final VipOnlyContract.VipOnlyView getView() {
        return this.view;
    }
}
