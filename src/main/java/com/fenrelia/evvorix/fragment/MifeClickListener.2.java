package com.fenrelia.evvorix.fragment;

import android.view.View;

/**
 * Shared stateless listener set on the MIFE pay button in VipFragment.
 */
final class MifeClickListener implements View.OnClickListener {

    public static final MifeClickListener INSTANCE = new MifeClickListener();

    @Override
    public final void onClick(View it) {
    }

}
