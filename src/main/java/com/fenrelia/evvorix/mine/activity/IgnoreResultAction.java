/*
 * An Rx onNext action that accepts a String and does nothing, for streams run only for their side
 * effects.
 */
package com.fenrelia.evvorix.mine.activity;

import rx.functions.Action1;

final class IgnoreResultAction<T> implements Action1<String> {
    public static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

    @Override
    public final void call(String it) {
    }

    IgnoreResultAction() {
    }
}
