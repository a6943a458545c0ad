package com.fenrelia.evvorix.fragment;

import android.view.View;

/**
 * Shared stateless listener set on the PayPal pay button in VipFragment.
 */
final class PaypalClickListener implements View.OnClickListener {

    public static final PaypalClickListener INSTANCE = new PaypalClickListener();

    @Override
    public final void onClick(View it) {
    }

}
