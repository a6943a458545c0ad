package com.fenrelia.evvorix.fragment;

import android.view.View;

/**
 * Shared stateless listener set on the card pay button in VipFragment.
 */
final class CardClickListener implements View.OnClickListener {
    public static final CardClickListener INSTANCE = new CardClickListener();

    @Override
    public final void onClick(View it) {
    }

}
