/*
 * Logs the result of a login data-collection upload. Success is logged at debug level with the
 * error code passed in, while a failure logs a fixed label that leaves that code out.
 */
package com.fenrelia.evvorix.utils;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

import swl.com.requestframe.cyhd.response.DataCollectResult;

public final class LoginReportSubscriber extends Subscriber {
    final String errCode;

    LoginReportSubscriber(String errCode) {
        super();
        this.errCode = errCode;
    }

    public void onReported(DataCollectResult result) {
        Logger.d(this.errCode + " 上报成功" + result, new Object[0]);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        Logger.e("EA6,EA7,EA9 上报失败" + e);
    }

    public void onNext(Object value) {
        this.onReported((DataCollectResult) value);
    }
}
