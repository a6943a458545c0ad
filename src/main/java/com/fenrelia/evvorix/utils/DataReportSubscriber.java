/*
 * Logs the result of one data-collection upload, tagged with the code the subscriber was built
 * with. Each emitted DataCollectResult is logged at debug level, a failure at error level, and
 * completion does nothing.
 */
package com.fenrelia.evvorix.utils;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

import swl.com.requestframe.cyhd.response.DataCollectResult;

public final class DataReportSubscriber extends Subscriber {
    final String code;

    DataReportSubscriber(String code) {
        super();
        this.code = code;
    }

    public void onReported(DataCollectResult result) {
        Logger.d(this.code + " 上报成功" + result, new Object[0]);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        Logger.e(this.code + " 上报失败" + e);
    }

    public void onNext(Object value) {
        this.onReported((DataCollectResult) value);
    }
}
