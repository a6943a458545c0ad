/*
 * Shared click handler for the Boost payment button; onClick does nothing, and one static instance
 * is reused.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;

final class BoostClickListener implements View.OnClickListener {
    public static final BoostClickListener INSTANCE;

    @Override
    public final void onClick(View v) {
    }

    static {
        BoostClickListener listener = new BoostClickListener();
        INSTANCE = listener;
    }
}
