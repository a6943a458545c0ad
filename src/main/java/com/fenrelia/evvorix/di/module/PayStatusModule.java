package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.PayStatusContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class PayStatusModule {

    private final PayStatusContract.View view;

    public PayStatusModule(PayStatusContract.View view) {
        this.view = view;
    }

    public final PayStatusContract.View getView() {
        return this.view;
    }
}
