/*
 * Receives the result of verifyCode's sms code check and turns it into a boolean for the caller's
 * listener. A response goes to onCheckSuccess, which reports true; an error code shows a localized
 * toast and reports false. Both paths hide the loading dialog that verifyCode showed.
 */
package com.fenrelia.evvorix.sms;

import android.content.Context;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.LoadingDialog;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class CheckCodeSubscriber extends ErrorSubscriber {
    final BaseActivity context;
    final SmsCodeManager.SmsListener listener;

    CheckCodeSubscriber(BaseActivity context, SmsCodeManager.SmsListener smsListener) {
        this.context = context;
        this.listener = smsListener;
    }

    @Override
    public void onNext(Object object) {
        // Each emitted item is treated as a BaseResponse.
        onCheckSuccess((BaseResponse) object);
    }

    @Override
    public void onErrorCode(String code) {
        CommonUtils.showLocalizedToast((Context) this.context, code);
        // May be null, since verifyCode accepts a null listener.
        SmsCodeManager.SmsListener smsListener = this.listener;
        if (smsListener != null) {
            smsListener.onResult(false);
        }
        LoadingDialog.Companion.hidden();
    }

    public void onCheckSuccess(BaseResponse baseResponse) {
        NavigationUtils.consume(this, "check sms code ok!~");
        SmsCodeManager.SmsListener smsListener = this.listener;
        if (smsListener != null) {
            smsListener.onResult(true);
        }
        LoadingDialog.Companion.hidden();
    }
}
