/*
 * Shared click handler for the Ali payment button; onClick does nothing, and one static instance
 * is reused.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;

final class AliClickListener implements View.OnClickListener {
    public static final AliClickListener INSTANCE;

    @Override
    public final void onClick(View v) {
    }

    static {
        AliClickListener listener = new AliClickListener();
        INSTANCE = listener;
    }
}
