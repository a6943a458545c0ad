package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.live.LiveChannelView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class CouponDataModule {

    private final LiveChannelView view;

    public CouponDataModule(LiveChannelView view) {
        this.view = view;
    }

    public final LiveChannelView getView() {
        return this.view;
    }
}
