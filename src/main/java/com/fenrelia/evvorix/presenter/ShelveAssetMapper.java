/*
 * Rx mapping step that pulls the asset list out of a shelf response. One shared instance serves in
 * ShelvePresenter's request chain.
 */
package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveListData;

final class ShelveAssetMapper implements Func1<ShelveDataBean, List<ShelveAsset>> {
    public static final ShelveAssetMapper INSTANCE = new ShelveAssetMapper();

    ShelveAssetMapper() {
    }

    /**
     * getData() is dereferenced without a check, so a response lacking data throws here. The Rx
     * map delivers that throw as the stream's error.
     */
    public final List<ShelveAsset> extractAssets(ShelveDataBean it) {
        ShelveListData data = it.getData();
        return data.getAssetList();
    }

    @Override
    public List<ShelveAsset> call(ShelveDataBean it) {
        return extractAssets(it);
    }
}
