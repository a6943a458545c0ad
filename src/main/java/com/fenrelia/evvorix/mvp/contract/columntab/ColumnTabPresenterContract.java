package com.fenrelia.evvorix.mvp.contract.columntab;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the column tabs.
 */
public interface ColumnTabPresenterContract extends BaseContract.Presenter {
}
