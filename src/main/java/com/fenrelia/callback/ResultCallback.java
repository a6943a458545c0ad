package com.fenrelia.callback;

/**
 * Callback of an asynchronous task: its result, its error, and the end of the task.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(Throwable e);

    void onFinish();

    void onComplete();
}
