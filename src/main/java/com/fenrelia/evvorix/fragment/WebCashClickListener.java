/*
 * Shared click handler for the WebCash payment button; onClick does nothing, and one static
 * instance is reused.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;

final class WebCashClickListener implements View.OnClickListener {
    public static final WebCashClickListener INSTANCE;

    @Override
    public final void onClick(View v) {
    }

    static {
        WebCashClickListener listener = new WebCashClickListener();
        INSTANCE = listener;
    }
}
