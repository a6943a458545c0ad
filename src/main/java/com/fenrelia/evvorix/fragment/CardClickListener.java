/*
 * Shared click handler for the card payment button; onClick does nothing, and one static instance
 * is reused.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;

final class CardClickListener implements View.OnClickListener {
    public static final CardClickListener INSTANCE;

    @Override
    public final void onClick(View v) {
    }

    static {
        CardClickListener listener = new CardClickListener();
        INSTANCE = listener;
    }
}
