package com.fenrelia.evvorix.fragment;

import android.view.View;

/**
 * Shared stateless listener set on the Boost pay button in VipFragment.
 */
final class BoostClickListener implements View.OnClickListener {

    public static final BoostClickListener INSTANCE = new BoostClickListener();

    @Override
    public final void onClick(View it) {
    }

}
