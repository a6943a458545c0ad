package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.GuideInterestContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class GuideInterestModule {

    private final GuideInterestContract.View view;

    public GuideInterestModule(GuideInterestContract.View view) {
        this.view = view;
    }

    public final GuideInterestContract.View getView() {
        return this.view;
    }
}
