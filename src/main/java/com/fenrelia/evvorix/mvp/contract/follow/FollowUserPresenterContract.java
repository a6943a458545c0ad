package com.fenrelia.evvorix.mvp.contract.follow;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the followed users.
 */
public interface FollowUserPresenterContract extends BaseContract.Presenter {
}
