/*
 * Error callback that discards any Throwable, so a failed subscription does not raise RxJava's
 * missing-onError exception.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

final class ThrowableIgnoreAction<T> implements Action1<Throwable> {
    public static final ThrowableIgnoreAction INSTANCE = new ThrowableIgnoreAction();

    @Override
    public void call(Throwable it) {
        ignoreError(it);
    }

    private final void ignoreError(Throwable error) {
    }
}
