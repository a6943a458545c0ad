package com.fenrelia.evvorix.activity;

import android.view.View;

// Consumes clicks on the ad image without doing anything
final class AdPagerClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every ad image.
     */
    public static final AdPagerClickListener INSTANCE = new AdPagerClickListener();

    @Override
    public final void onClick(View it) {
    }

    AdPagerClickListener() {
    }
}
