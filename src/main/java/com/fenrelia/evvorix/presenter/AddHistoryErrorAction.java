/*
 * Error handler for the search-history insert stream. It writes a fixed error log and does not use
 * the throwable it receives.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

final class AddHistoryErrorAction<T> implements Action1<Throwable> {
    public static final AddHistoryErrorAction INSTANCE = new AddHistoryErrorAction();

    AddHistoryErrorAction() {
    }

    public final void onError(Throwable it) {
        com.orhanobut.logger.Logger.e("增加搜索历史记录失败！");
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }
}
