/*
 * A shared no-op completion callback, passed where an RxJava subscription asks for one.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action0;

final class EmptyAction implements Action0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void call() {
    }
}
