package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.SplashContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class SplashModule {

    private final SplashContract.View2 view;

    public SplashModule(SplashContract.View2 view) {
        this.view = view;
    }

    public final SplashContract.View2 getView() {
        return this.view;
    }
}
