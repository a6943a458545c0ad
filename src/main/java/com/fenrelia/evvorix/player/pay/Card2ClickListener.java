/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonCard2
 * payment row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class Card2ClickListener implements View.OnClickListener {
    public final static Card2ClickListener INSTANCE=new Card2ClickListener();
    private Card2ClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
