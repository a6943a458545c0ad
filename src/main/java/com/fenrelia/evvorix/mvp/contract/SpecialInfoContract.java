/*
 * Defines the view SpecialInfoPresenter drives; updateData and showError get back the mode that
 * the presenter's request was made with.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.entity.ShelveAsset;

/**
 * A special's assets, refreshed and paged.
 */
public final class SpecialInfoContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        void setPresenter(Presenter presenter);
        /**
         * SpecialInfoPresenter never passes null here; missing assets arrive as an empty list.
         */
        void updateData(List<ShelveAsset> data, int mode);
        void showError(String errorCode, int mode);
        void onRetry();
        void updateLoadingView();
        void hideLoadingState();
    }

    private SpecialInfoContract() {
    }
}
