/*
 * Error callback for LoginAty's country-code request: the Rx error arrives as an Object, is cast
 * to Throwable and has its stack trace printed.
 */
package com.fenrelia.evvorix.mine.activity;

import rx.functions.Action1;

final class LoginErrorLogger implements Action1 {

    public static final LoginErrorLogger INSTANCE = new LoginErrorLogger();

    public final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    LoginErrorLogger() {
    }

    @Override
    public void call(Object obj) {
        logError((Throwable)obj);
    }

}
