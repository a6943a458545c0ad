/*
 * Base Rx subscriber that turns any error into a single string code and passes it to onErrorCode,
 * leaving onStart, onCompleted and onNext empty.
 */
package swl.com.requestframe.subscriber;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import swl.com.requestframe.entity.ResultException;

/**
 *  ResultException : 返回其错误码
 *  -100 : 网络或解析错误
 *  -10000 : 未知错误
 */
public abstract class ErrorSubscriber<T> extends Subscriber<T> {


    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A ResultException passes its own code straight through and is not logged.
        if (e instanceof ResultException) {
            onErrorCode(((ResultException)e).getReturnCode());
            return;
        }
        logError(e);
        String message = "-10000";
        // HTTP error responses, JSON or parse failures, refused connections and socket timeouts
        // all give -100; anything else keeps -10000.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            message = "-100";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof ConnectException
                || e instanceof SocketTimeoutException) {
            message = "-100";
        }
        onErrorCode(message);

    }


    /**
     * Swallows any Throwable raised while printing, so that onError still goes on to report the
     * code.
     */
    private void logError(Throwable throwable) {
        try {
            throwable.printStackTrace();
        }catch (Throwable ignored){

        }
    }

    @Override
    public void onNext(T response) {

    }

    public abstract void onErrorCode(String code);



}
