/*
 * Success handler for the search-history insert stream. Each emitted item only triggers a fixed
 * info log. The class holds no state, so one shared INSTANCE serves every subscriber.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

import swl.com.requestframe.cyhd.response.SearchShelveItem;

final class AddHistorySuccessAction<T> implements Action1<SearchShelveItem> {
    public static final AddHistorySuccessAction INSTANCE = new AddHistorySuccessAction();

    AddHistorySuccessAction() {
    }

    public final void onSuccess(SearchShelveItem it) {
        com.orhanobut.logger.Logger.i("增加搜索历史记录成功！");
    }

    @Override
    public void call(SearchShelveItem searchShelveItem) {
        onSuccess(searchShelveItem);
    }
}
