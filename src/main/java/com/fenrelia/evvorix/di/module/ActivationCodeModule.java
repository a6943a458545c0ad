package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.ExchangeContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class ActivationCodeModule {

    private final ExchangeContract.ExchangeView view;

    public ActivationCodeModule(ExchangeContract.ExchangeView view) {
        this.view = view;
    }

    public final ExchangeContract.ExchangeView getView() {
        return this.view;
    }
}
