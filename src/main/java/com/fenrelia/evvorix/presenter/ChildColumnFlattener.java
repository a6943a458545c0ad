/*
 * Singleton RxJava function for flatMap that turns a List of ChildColumn into an Observable
 * emitting each element in list order. ChildColumnPresenter uses it so each column arrives through
 * its own onNext rather than the whole list at once.
 */
package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;

final class ChildColumnFlattener<T, R> implements Func1 {
    public static final ChildColumnFlattener INSTANCE;

    static {
        ChildColumnFlattener instance = new ChildColumnFlattener();
        INSTANCE = instance;
    }

    public final Observable<ChildColumn> toObservable(List<ChildColumn> it) {
        return Observable.from(it);
    }

    public Observable<ChildColumn> flattenToObservable(List<ChildColumn> it) {
        return Observable.from((Iterable)it);
    }

    @Override
    public Object call(Object value) {
        return toObservable((List) value);
    }
}
