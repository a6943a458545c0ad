/*
 * Error handler for the clear-history stream. It writes a fixed error log and ignores the
 * throwable it is given.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

/**
 *删除搜索历史记录
 */
final class DeleteHistoryErrorAction<T> implements Action1<Throwable> {
    public static final DeleteHistoryErrorAction INSTANCE = new DeleteHistoryErrorAction();

    DeleteHistoryErrorAction() {
    }

    public final void onError(Throwable it) {
        com.orhanobut.logger.Logger.e("删除搜索历史记录失败！");
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }
}
