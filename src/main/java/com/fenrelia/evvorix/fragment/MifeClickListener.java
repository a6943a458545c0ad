/*
 * Shared click handler for the MIFE payment button; onClick does nothing, and one static instance
 * is reused.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;

final class MifeClickListener implements View.OnClickListener {
    public static final MifeClickListener INSTANCE;

    @Override
    public final void onClick(View v) {
    }

    static {
        MifeClickListener listener = new MifeClickListener();
        INSTANCE = listener;
    }
}
