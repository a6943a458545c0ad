package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class VipOnlyFragmentModule {

    private final ShelveDetailContract.ShelveDetailView view;

    public VipOnlyFragmentModule(ShelveDetailContract.ShelveDetailView view) {
        this.view = view;
    }

    public final ShelveDetailContract.ShelveDetailView getView() {
        return this.view;
    }
}
