package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.VersionContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class AboutModule {

    private final VersionContract.VersionView view;

    public AboutModule(VersionContract.VersionView view) {
        this.view = view;
    }

    public final VersionContract.VersionView getView() {
        return this.view;
    }
}
