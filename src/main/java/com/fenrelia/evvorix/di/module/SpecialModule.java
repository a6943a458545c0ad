package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.SpecialContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class SpecialModule {

    private final SpecialContract.View view;

    public SpecialModule(SpecialContract.View view) {
        this.view = view;
    }

    public final SpecialContract.View getView() {
        return this.view;
    }
}
