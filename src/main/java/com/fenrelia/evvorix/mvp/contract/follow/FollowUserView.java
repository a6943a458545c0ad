package com.fenrelia.evvorix.mvp.contract.follow;


/**
 * Followed users.
 */
public interface FollowUserView {
    /** The view needs nothing from its presenter by default. */
    default void setPresenter(Object presenter) {
    }
}
