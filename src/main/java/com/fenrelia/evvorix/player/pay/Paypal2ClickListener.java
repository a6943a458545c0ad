/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonPaypal2
 * payment row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class Paypal2ClickListener implements View.OnClickListener {
    public final static Paypal2ClickListener INSTANCE=new Paypal2ClickListener();
    private Paypal2ClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
