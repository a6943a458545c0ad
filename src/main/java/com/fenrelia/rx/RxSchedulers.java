/*
 * Transformers for Observable.compose that move subscription work onto an RxJava background
 * scheduler and deliver results on the Android main thread.
 */
package com.fenrelia.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {


    /**
     * For CPU-bound work: subscribes on the computation pool, then hands emissions to the main
     * thread.
     */
    public static<T> Observable.Transformer<T,T> computationTransformer(){
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * For blocking I/O such as network or disk access: subscribes on the io pool, which grows as
     * needed.
     */
    public static <T> Observable.Transformer<T, T> ioTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
