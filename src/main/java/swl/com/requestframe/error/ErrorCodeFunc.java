/*
 * Base RxJava mapping function for error values: call records an HTTP status code from its input,
 * or -1 when the input is not an HttpException, and then returns whatever the subclass's
 * extractCode gives. The input must be castable to Throwable.
 */
package swl.com.requestframe.error;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;

public abstract class ErrorCodeFunc<T, R> implements Func1<T, R> {

    private int statusCode = 200; // 默认值 200


    public abstract R extractCode(T value);


    private void readStatusCode(Throwable throwable){
        statusCode = throwable!=null && throwable instanceof HttpException ? ((HttpException) throwable).code() : -1;
    }



    @Override
    public R call(T t) {
        readStatusCode((Throwable) t);
        return this.extractCode(t);
    }
}
