package com.fenrelia.evvorix.mvp.contract.bind;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the bound accounts.
 */
public interface BindContractPresenter extends BaseContract.Presenter {
}
