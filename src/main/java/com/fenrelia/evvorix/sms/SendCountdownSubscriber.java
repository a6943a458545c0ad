/*
 * Handles the response to sendCode's sms request. On success it builds a countdown timer on the
 * send button, stores it in the one-slot array shared with CancelCountdownAction, starts it and
 * reports true. An error code shows a localized toast and reports false without creating a timer,
 * so the slot stays null. Both paths hide the loading dialog.
 */
package com.fenrelia.evvorix.sms;

import android.content.Context;
import android.widget.TextView;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.e.CodeCountDownTimer;
import com.fenrelia.evvorix.view.LoadingDialog;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class SendCountdownSubscriber extends ErrorSubscriber {
    final BaseActivity context;
    final SmsCodeManager.SmsListener listener;
    final CodeCountDownTimer[] timerRef;
    final TextView textView;

    SendCountdownSubscriber(BaseActivity baseActivity, SmsCodeManager.SmsListener smsListener, CodeCountDownTimer[] holder, TextView textView) {
        this.context = baseActivity;

        this.listener = smsListener;
        this.timerRef = holder;
        this.textView = textView;
    }

    @Override
    public void onNext(Object object) {
        onSendSuccess((BaseResponse) object);
    }

    @Override
    public void onErrorCode(String code) {
        CommonUtils.showLocalizedToast((Context) context, code);

        SmsCodeManager.SmsListener smsListener = this.listener;
        if (smsListener != null) {
            smsListener.onResult(false);
        }

        LoadingDialog.Companion.hidden();
    }

    public void onSendSuccess( BaseResponse baseResponse) {
        CodeCountDownTimer[] holder = this.timerRef;
        // 60000 ms in 1000 ms steps gives sixty one-second ticks, bound to the send button's text
        // view.
        CodeCountDownTimer timer = new CodeCountDownTimer(60000L, 1000L, this.textView);

        // Storing it lets CancelCountdownAction finish it when the interval subscription ends.
        holder[0] = timer;

        timer = this.timerRef[0];
        timer.start();

        SmsCodeManager.SmsListener smsListener = this.listener;
        if (smsListener != null) {
            smsListener.onResult(true);
        }

        LoadingDialog.Companion.hidden();
    }
}
