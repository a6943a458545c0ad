package com.fenrelia.evvorix.mvp.contract.live;

import java.util.List;
import swl.com.requestframe.entity.ShelveAsset;

/**
 * A column's assets in a list fragment.
 */
public interface LiveChannelView {
    void showLoading();
    void showEmpty();
    void showAssets(List<? extends ShelveAsset> assets, int mode);
    void showError(String errorCode, int mode);
}
