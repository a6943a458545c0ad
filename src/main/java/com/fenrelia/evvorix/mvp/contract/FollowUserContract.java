/*
 * Re-exports the follow package's FollowUserView under this contract, adding no members.
 */
package com.fenrelia.evvorix.mvp.contract;


/**
 * Followed users.
 */
public final class FollowUserContract {

    public interface FollowUserView extends com.fenrelia.evvorix.mvp.contract.follow.FollowUserView {
    }

    private FollowUserContract() {
    }
}
