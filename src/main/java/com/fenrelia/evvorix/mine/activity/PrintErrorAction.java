/*
 * An Rx onError action that prints the throwable's stack trace, so a failing subscription does not
 * go unhandled.
 */
package com.fenrelia.evvorix.mine.activity;

import rx.functions.Action1;

final class PrintErrorAction<T> implements Action1<Throwable> {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    @Override
    public final void call(Throwable it) {
        it.printStackTrace();
    }

    PrintErrorAction() {
    }
}
