/*
 * Rx filter predicate that keeps a child-column list only when NavigationUtils.isNotEmpty accepts
 * it. It is shared as one stateless instance.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.ChildColumnList;

final class NonEmptyListFilter implements Func1<List<ChildColumnList>, Boolean> {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    NonEmptyListFilter() {
    }

    public final boolean isNotEmpty(List<ChildColumnList> list) {
        return NavigationUtils.isNotEmpty(list);
    }

    @Override
    public Boolean call(List<ChildColumnList> list) {
        return isNotEmpty(list);
    }
}
