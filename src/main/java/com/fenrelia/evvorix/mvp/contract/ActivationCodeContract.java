/*
 * Declares the activation-code presenter and its view.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The activation-code page.
 */
public final class ActivationCodeContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends ExchangeContract.ExchangeView {
        /**
         * Overloads, rather than overrides, the inherited setPresenter(Object) default, so
         * implementers must supply this one.
         */
        void setPresenter(Presenter presenter);
    }

    private ActivationCodeContract() {
    }
}
