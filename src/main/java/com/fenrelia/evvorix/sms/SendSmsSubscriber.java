/*
 * Reports the result of sendCodeSilently's request to its listener, with no countdown and no send
 * lock; error codes first go through LoadingSubscriber's onErrorCode.
 */
package com.fenrelia.evvorix.sms;

import android.app.Activity;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.utils.LoadingSubscriber;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public final class SendSmsSubscriber extends LoadingSubscriber<BaseResponse> {
    final SmsCodeManager.SmsListener listener;
    final BaseActivity context;

    SendSmsSubscriber(SmsCodeManager.SmsListener listener, BaseActivity baseActivity, Activity activity) {
        super(activity);
        this.listener = listener;
        this.context = baseActivity;
    }

    @Override
    public void onErrorCode(String code) {
        super.onErrorCode(code);
        // Called without a null check, so callers must pass a listener, as sendCodeSilently's
        // @NonNull parameter states.
        this.listener.onResult(false);
    }

    @Override
    public void onSuccess( BaseResponse t) {
        this.listener.onResult(true);
    }
}
