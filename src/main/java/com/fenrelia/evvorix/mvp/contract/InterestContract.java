package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.memberSystem.response.InterestInfo;

/**
 * The user's interests.
 */
public final class InterestContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface UserInterestView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        void showInterests(List<InterestInfo> interestList);
        void showError();
        void showNoWifi();
    }

    private InterestContract() {
    }
}
