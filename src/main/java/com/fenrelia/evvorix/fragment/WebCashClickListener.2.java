package com.fenrelia.evvorix.fragment;

import android.view.View;

/**
 * Shared stateless listener set on the WebCash button in VipFragment.
 */
final class WebCashClickListener implements View.OnClickListener {

    public static final WebCashClickListener INSTANCE = new WebCashClickListener();

    @Override
    public final void onClick(View it) {
    }

}
