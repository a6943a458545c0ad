/*
 * Supplies reusable RxJava 1 transformers, applied with compose, that choose two threads.
 * subscribeOn sets where upstream work such as a Retrofit call runs, and observeOn moves each
 * later emission to the main thread or a computation thread.
 */
package swl.com.requestframe.log;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /** 耗时计算在子线程，结果更新到主线程*/
    public static <T> Observable.Transformer<T, T> computationToMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**在Io线程请求，主线程显示*/
    public static <T> Observable.Transformer<T, T> ioToMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** 在Io线程请求，子线程相应 */
    public static <T> Observable.Transformer<T, T> ioToComputation() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                // Neither scheduler here is the main thread, so subscribers must not touch views
                // directly.
                return tObservable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation());
            }
        };
    }

}
