/*
 * Acts as the Func1 for an RxJava 1 filter step and decides whether a child column list reaches
 * ColumnPresenter's subscriber. The answer comes from NavigationUtils.isNotEmpty. One shared
 * instance is built statically.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

import com.fenrelia.evvorix.utils.NavigationUtils;

final class NonEmptyColumnFilter<T, R> implements Func1 {
  public static final NonEmptyColumnFilter INSTANCE;

  public final boolean isNotEmpty(@NotNull List list) {
    return NavigationUtils.isNotEmpty((Collection)list);
  }

  @Override
  public Object call(Object t) {
    // The boolean result is boxed to Object because Func1 is used raw here.
    return isNotEmpty((List)t);
  }

  NonEmptyColumnFilter() {
  }

  static {
    NonEmptyColumnFilter instance = new NonEmptyColumnFilter();
    INSTANCE = instance;
  }
}
