package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveHistoryContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class RankFragmentModule {

    private final ShelveHistoryContract.ShelveHistoryView view;

    public RankFragmentModule(ShelveHistoryContract.ShelveHistoryView view) {
        this.view = view;
    }

    public final ShelveHistoryContract.ShelveHistoryView getView() {
        return this.view;
    }
}
