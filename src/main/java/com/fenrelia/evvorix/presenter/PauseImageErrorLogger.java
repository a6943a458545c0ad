/*
 * Singleton error handler for the pause-advert image load in PlayPresenter.loadAdvert; it logs a
 * fixed info-level message and drops the throwable without printing its stack trace.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

final class PauseImageErrorLogger<T> implements Action1 {
    public static final PauseImageErrorLogger INSTANCE;

    static {
        PauseImageErrorLogger instance = new PauseImageErrorLogger();
        INSTANCE = instance;
    }

    public final void logError(Throwable e) {
        com.orhanobut.logger.Logger.i("加载暂停图片失败");
    }

    @Override
    public void call(Object value) {
        this.logError((Throwable) value);
    }
}
