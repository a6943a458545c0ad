package com.fenrelia.evvorix.mvp.contract.paystatus;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the payment result.
 */
public interface PayStatusPresenter extends BaseContract.Presenter {
}
