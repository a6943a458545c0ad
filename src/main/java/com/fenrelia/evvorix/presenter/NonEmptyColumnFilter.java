/*
 * Stateless RxJava filter predicate that passes a list only if NavigationUtils.isNotEmpty()
 * reports it non-empty; ChildColumnPresenter2 uses it.
 */
package com.fenrelia.evvorix.presenter;

import java.util.Collection;
import java.util.List;

import com.fenrelia.evvorix.utils.NavigationUtils;
import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.ChildColumnList;

final class NonEmptyColumnFilter<T, R> implements Func1<T, R> {
  public static final NonEmptyColumnFilter INSTANCE = new NonEmptyColumnFilter();

  public boolean hasColumns(List<ChildColumnList> it) {
    return NavigationUtils.isNotEmpty((Collection)it);
  }

  @Override
  public Object call(Object p1) {
    // The Boolean result is returned as Object so the raw Func1 can be used directly in filter().
    return hasColumns((List) p1);
  }
}
