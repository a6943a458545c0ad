/*
 * Listens for the result of an SMS code send and reports it only by passing one of two fixed texts
 * to NavigationUtils.consume, changing no state.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.sms.SmsCodeManager;
import com.fenrelia.evvorix.utils.NavigationUtils;

public final class SmsCodeCallback implements SmsCodeManager.SmsListener {
    SmsCodeCallback() {
    }

    @Override
    public void onResult(boolean result) {
        NavigationUtils.consume((Object)this, result?"get sms code ok!~":"get sms code error!~");
    }
}
