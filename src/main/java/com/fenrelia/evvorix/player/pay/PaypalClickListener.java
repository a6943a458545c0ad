/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonPaypal
 * payment row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class PaypalClickListener implements View.OnClickListener {
    public final static PaypalClickListener INSTANCE=new PaypalClickListener();
    private PaypalClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
