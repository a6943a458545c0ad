/*
 * Stateless click listener shared as one INSTANCE; PaymentDialog attaches it to the mButtonAli2
 * payment row.
 */
package com.fenrelia.evvorix.player.pay;

import android.view.View;

final class Ali2ClickListener implements View.OnClickListener {
    public final static Ali2ClickListener INSTANCE=new Ali2ClickListener();
    private Ali2ClickListener(){}
    @Override
    public void onClick(View v) {

    }
}
