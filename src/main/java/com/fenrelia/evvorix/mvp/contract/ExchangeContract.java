package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Exchanging an activation code.
 */
public final class ExchangeContract {

    public interface ExchangePresenterContract extends BaseContract.Presenter {
    }

    public interface ExchangeView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    private ExchangeContract() {
    }
}
