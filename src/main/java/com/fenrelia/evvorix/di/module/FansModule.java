package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.fans.FansContractView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class FansModule {

    private final FansContractView view;

    public FansModule(FansContractView view) {
        this.view = view;
    }

    public final FansContractView getView() {
        return this.view;
    }
}
