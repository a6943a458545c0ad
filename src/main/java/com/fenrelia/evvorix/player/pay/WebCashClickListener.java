/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonWebCash
 * payment row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class WebCashClickListener implements View.OnClickListener {
    public final static WebCashClickListener INSTANCE=new WebCashClickListener();
    private WebCashClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
