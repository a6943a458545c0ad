package com.fenrelia.evvorix.mvp.contract.childcolumn;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the child columns.
 */
public interface ChildColumnPresenterContract extends BaseContract.Presenter {
}
