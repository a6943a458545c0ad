package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.mvp.contract.paystatus.PayStatusPresenter;

/**
 * The payment result page.
 */
public final class PayStatusContract {

    public interface Presenter extends PayStatusPresenter {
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
