/*
 * Singleton RxJava mapping function that unwraps a GetItemDataResult to the AssetData inside its
 * data wrapper; PlayPresenter.loadProgram applies it with map, so its subscriber receives the
 * asset itself.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.AssetData;
import swl.com.requestframe.cyhd.response.GetItemDataResult;
import swl.com.requestframe.cyhd.response.GetItemDataResultData;

final class AssetDataMapper<T, R> implements Func1<T, R> {
    public static final AssetDataMapper INSTANCE;

    static {
        AssetDataMapper instance = new AssetDataMapper();
        INSTANCE = instance;
    }

    public final AssetData toAssetData(GetItemDataResult it) {
        GetItemDataResultData data = it.getData();
        return data.getAssetData();
    }

    @Override
    public Object call(Object value) {
        // The cast means a value of any other type fails inside the stream instead of reaching
        // onSuccess.
        return toAssetData((GetItemDataResult) value);
    }
}
