/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonAli
 * row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class AliClickListener implements View.OnClickListener {
    public final static AliClickListener INSTANCE=new AliClickListener();
    private AliClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
