package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class DisplayItemModule {

    private final ShelveAssetContract.ShelveAssetView view;

    public DisplayItemModule(ShelveAssetContract.ShelveAssetView view) {
        this.view = view;
    }

    public final ShelveAssetContract.ShelveAssetView getView() {
        return this.view;
    }
}
