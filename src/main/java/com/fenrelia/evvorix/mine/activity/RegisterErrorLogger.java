/*
 * Error callback for RegisterAty's country-code request: the Rx error arrives as an Object, is
 * cast to Throwable, and its stack trace is printed.
 */
package com.fenrelia.evvorix.mine.activity;

import rx.functions.Action1;

final class RegisterErrorLogger implements Action1 {

    public static final RegisterErrorLogger INSTANCE = new RegisterErrorLogger();

    public final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    RegisterErrorLogger() {
    }

    @Override
    public void call(Object obj) {
        logError((Throwable)obj);
    }
}
