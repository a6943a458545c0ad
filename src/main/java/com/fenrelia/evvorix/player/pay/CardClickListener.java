/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonCard
 * payment row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class CardClickListener implements View.OnClickListener {
    public final static CardClickListener INSTANCE=new CardClickListener();
    private CardClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
