/*
 * Groups a presenter marker, a callback set whose data and errors carry a state tag, and a fuller
 * View that adds presenter wiring, retry and empty-view refresh on top.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.cyhd.response.ChildColumnList;

/**
 * A special's child columns, refreshed and paged.
 */
public final class Special1Contract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View2 {
        /**
         * The default does nothing, so an implementer needs to supply only showData and showError.
         */
        default void showLoading() {
        }
        void showData(List<? extends ChildColumnList> data, int state);
        void showError(String errorCode, int state);
    }

    public interface View extends View2 {
        void setPresenter(Presenter presenter);
        void onRetry();
        void updateEmptyView();
    }

    /** The extras Special1Aty is started with. */
    public static final class SpecialPager {
        public static final class IntentKeys {
            public static final String enterTypeKey = "enterType";
            public static final String titleNameKey = "titleName";
        }
    }

    private Special1Contract() {
    }
}
