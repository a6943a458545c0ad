package com.fenrelia.evvorix.mvp.contract.follow;


/**
 * Followed users.
 */
public interface FollowUserView {
    void setPresenter(Object presenter);
}
