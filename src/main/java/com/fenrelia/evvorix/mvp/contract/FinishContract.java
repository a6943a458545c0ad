package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The booting-advert pager.
 */
public final class FinishContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface StartAdPagerView {
        void setPresenter(Object presenter);
    }

    private FinishContract() {
    }
}
