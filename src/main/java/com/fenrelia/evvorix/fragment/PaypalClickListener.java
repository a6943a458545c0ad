/*
 * Shared click handler for the PayPal payment button; onClick does nothing, and one static
 * instance is reused.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;

final class PaypalClickListener implements View.OnClickListener {
    public static final PaypalClickListener INSTANCE;

    @Override
    public final void onClick(View v) {
    }

    static {
        PaypalClickListener listener = new PaypalClickListener();
        INSTANCE = listener;
    }
}
