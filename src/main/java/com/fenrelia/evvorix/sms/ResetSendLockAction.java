/*
 * Re-enables the canSend lock shared by sendCode and verifyCode when verifyCode's check request
 * unsubscribes.
 */
package com.fenrelia.evvorix.sms;

import rx.functions.Action0;

final class ResetSendLockAction implements Action0 {
    public static final ResetSendLockAction instance = new ResetSendLockAction();

    @Override
    public final void call() {
        SmsCodeManager smsCodeManager = SmsCodeManager.instance;
        smsCodeManager.setSendEnabled(true);
    }
}
