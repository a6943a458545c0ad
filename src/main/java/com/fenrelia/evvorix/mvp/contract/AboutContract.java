/*
 * Declares the about page's presenter and a view that builds on VersionContract.VersionView.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The about page.
 */
public final class AboutContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends VersionContract.VersionView {
        void setPresenter(Presenter presenter);
    }

    /**
     * Holder only; the private constructor blocks instances from outside.
     */
    private AboutContract() {
    }
}
