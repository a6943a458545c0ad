/*
 * Function that casts its input to ShelveDataBean and returns the asset list held in its data.
 * ColumnListPresenter uses the shared raw INSTANCE as its map step, so input of any other type
 * fails the cast with ClassCastException.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

final class ShelveAssetMapper<T, R> implements Func1<T, R> {
    public static final ShelveAssetMapper INSTANCE = new ShelveAssetMapper();

    public final List<ShelveAsset> extractAssetList(ShelveDataBean it) {
        ShelveListData data = it.getData();
        return data.getAssetList();
    }

    @Override
    public R call(T t) {
        return (R) extractAssetList((ShelveDataBean) t);
    }
}
