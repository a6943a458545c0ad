/*
 * Singleton error handler for the history query in HistoryPresenter; it logs a fixed error message
 * through the orhanobut Logger and prints the throwable's stack trace.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

final class HistoryErrorLogger<T> implements Action1 {
    public static final HistoryErrorLogger INSTANCE;

    static {
        HistoryErrorLogger instance = new HistoryErrorLogger();
        INSTANCE = instance;
    }

    public final void logError(Throwable e) {
        com.orhanobut.logger.Logger.e("查询历史数据失败!");
        e.printStackTrace();
    }

    @Override
    public void call(Object value) {
        this.logError((Throwable) value);
    }
}
