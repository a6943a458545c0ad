package com.fenrelia.evvorix.mvp.contract.msgdesc;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of a message's detail.
 */
public interface MsgDescPresenter extends BaseContract.Presenter {
}
