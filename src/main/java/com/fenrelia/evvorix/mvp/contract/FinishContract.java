package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The booting-advert pager.
 */
public final class FinishContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface StartAdPagerView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    private FinishContract() {
    }
}
