/*
 * Every method has an empty body, so a subclass reacts only to the events it overrides. onMessage
 * and onProgress have no @Override, so the compiler does not check them against ResultCallback.
 */
package com.fenrelia.callback;

/**
 * ClassName: DefaultCallback.java <br> 
 * Description: ResultCallback 的默认空实现,子类根据需要重写对应的方法即可 <br>
 *
 */
public abstract class DefaultCallback<T> implements ResultCallback<T>{

    @Override
    public void onResult(T result) {
    }

    public void onMessage(String message) {
    }

    public void onProgress(int progress) {
    }

    @Override
    public void onError(Throwable are_source) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onComplete() {
    }
}
