/*
 * Singleton RxJava mapping function that unwraps a StartPlayVODResult to its data; requestPlayAuth
 * applies it with map, so its subscriber receives StartPlayVODResultData.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.StartPlayVODResult;
import swl.com.requestframe.cyhd.response.StartPlayVODResultData;

final class PlayVodResultMapper<T, R> implements Func1<T, R> {
    public static final PlayVodResultMapper INSTANCE;

    static {
        PlayVodResultMapper instance = new PlayVodResultMapper();
        INSTANCE = instance;
    }

    public final StartPlayVODResultData toPlayData(StartPlayVODResult it) {
        return it.getData();
    }

    @Override
    public Object call(Object value) {
        return toPlayData((StartPlayVODResult) value);
    }
}
