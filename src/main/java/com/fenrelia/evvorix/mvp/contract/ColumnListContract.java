/*
 * Declares the column-list presenter and a LiveChannelView that receives ShelveAsset lists or an
 * error code.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.entity.ShelveAsset;

/**
 * A column's assets in a list fragment.
 */
public final class ColumnListContract {

    public interface ColumnListPresenter extends BaseContract.Presenter {
    }

    public interface LiveChannelView {
        void showLoading();
        void showEmpty();
        /**
         * showAssets accepts a list of any ShelveAsset subtype, and it and showError both carry a
         * mode int.
         */
        void showAssets(List<? extends ShelveAsset> assets, int mode);
        void showError(String errorCode, int mode);
    }

    private ColumnListContract() {
    }
}
