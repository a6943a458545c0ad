package com.fenrelia.evvorix.mvp.contract.favorite;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the collection editing.
 */
public interface FavoriteEditPresenterContract extends BaseContract.Presenter {
}
