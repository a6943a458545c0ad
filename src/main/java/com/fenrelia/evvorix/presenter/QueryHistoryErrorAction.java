/*
 * Error handler for the history query stream. It writes a fixed error log, then prints the
 * throwable's stack trace.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

final class QueryHistoryErrorAction<T> implements Action1<Throwable> {
	public static final QueryHistoryErrorAction INSTANCE = new QueryHistoryErrorAction();

	QueryHistoryErrorAction() {
	}

	public final void onError(Throwable it) {
		com.orhanobut.logger.Logger.e("查询搜索历史数据失败!");
		it.printStackTrace();
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}
}
