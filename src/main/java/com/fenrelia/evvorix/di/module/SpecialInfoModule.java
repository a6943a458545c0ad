package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.SpecialInfoContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class SpecialInfoModule {

    private final SpecialInfoContract.View view;

    public SpecialInfoModule(SpecialInfoContract.View view) {
        this.view = view;
    }

    public final SpecialInfoContract.View getView() {
        return this.view;
    }
}
