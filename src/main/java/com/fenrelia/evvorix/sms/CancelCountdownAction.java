/*
 * Finishes the countdown timer held in a shared one-slot array when sendCode's interval
 * subscription is unsubscribed.
 */
package com.fenrelia.evvorix.sms;

import com.fenrelia.evvorix.utils.e.CodeCountDownTimer;

import rx.functions.Action0;

final class CancelCountdownAction implements Action0 {
    final CodeCountDownTimer[] timerRef;

    CancelCountdownAction(CodeCountDownTimer[] holder) {
        this.timerRef = holder;
    }

    @Override
    public final void call() {
        CodeCountDownTimer codeCountDownTimer = timerRef[0];
        // Null until the send request succeeds.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.onFinish();
        }
    }
}
