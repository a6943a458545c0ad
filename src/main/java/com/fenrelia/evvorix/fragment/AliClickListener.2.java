package com.fenrelia.evvorix.fragment;

import android.view.View;

/**
 * Shared stateless listener set on the Ali pay button in VipFragment.
 */
final class AliClickListener implements View.OnClickListener {

    public static final AliClickListener INSTANCE = new AliClickListener();

    @Override
    public final void onClick(View it) {
    }

}
