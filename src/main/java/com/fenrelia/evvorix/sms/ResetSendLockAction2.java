/*
 * Sets canSend back to true when sendCode's request subscription ends, so later sends or checks
 * can run.
 */
package com.fenrelia.evvorix.sms;

import rx.functions.Action0;

final class ResetSendLockAction2 implements Action0 {
    public static final ResetSendLockAction2 instance = new ResetSendLockAction2();

    @Override
    public final void call() {
        SmsCodeManager smsCodeManager = SmsCodeManager.instance;
        smsCodeManager.setSendEnabled(true);
    }
}
