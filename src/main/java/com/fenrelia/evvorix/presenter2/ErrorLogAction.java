/*
 * Error callback that casts its argument to Throwable and prints its stack trace; the shared raw
 * INSTANCE serves as the error action in FavoritePresenter.loadFavorites.
 */
package com.fenrelia.evvorix.presenter2;

import rx.functions.Action1;

final class ErrorLogAction<T> implements Action1<T> {
    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    public final void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void call(T t) {
        logError((Throwable) t);
    }
}
