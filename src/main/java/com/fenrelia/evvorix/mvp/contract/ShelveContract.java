/*
 * Groups a presenter marker that adds nothing to BaseContract.Presenter with a view taking
 * loading, empty, loaded and error callbacks, each result tagged with the caller's loadType.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.entity.ShelveAsset;

/**
 * A shelf of assets, paged.
 */
public final class ShelveContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View2 {
        void showLoading();
        void showEmpty();
        void onAssetsLoaded(List<? extends ShelveAsset> assets, int loadType);
        void onLoadError(String errorCode, int loadType);
    }

    private ShelveContract() {
    }
}
