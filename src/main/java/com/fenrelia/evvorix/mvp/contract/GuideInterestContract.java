/*
 * Declares the interest-guide presenter and a view whose only member is a typed setPresenter;
 * GuideInterestView adds nothing.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The first-run interest guide.
 */
public final class GuideInterestContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        void setPresenter(Presenter presenter);
    }

    public interface GuideInterestView extends View {
    }

    private GuideInterestContract() {
    }
}
