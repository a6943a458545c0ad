package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The payment result page.
 */
public final class PayStatusContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    public interface PayStatusView extends View {
    }

    private PayStatusContract() {
    }
}
