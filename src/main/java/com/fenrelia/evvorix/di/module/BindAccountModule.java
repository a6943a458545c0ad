package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class BindAccountModule {

    private final BindContractView view;

    public BindAccountModule(BindContractView view) {
        this.view = view;
    }

    public final BindContractView getView() {
        return this.view;
    }
}
