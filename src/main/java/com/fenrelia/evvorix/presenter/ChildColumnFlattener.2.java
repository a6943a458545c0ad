package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;

/**
 * Turns the child column list into one emission per column, in list order. An empty list completes
 * without emitting.
 */
final class ChildColumnFlattener<T, R> implements Func1<T, R> {
  public static final ChildColumnFlattener INSTANCE = new ChildColumnFlattener();

  public Observable<ChildColumn> flattenToObservable(List<ChildColumn> it) {
    return Observable.from((Iterable)it);
  }

  @Override
  public Object call(Object p1) {
    return flattenToObservable((List) p1);
  }
}
