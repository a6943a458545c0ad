package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.follow.FollowUserView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class FollowUserModule {

    private final FollowUserView view;

    public FollowUserModule(FollowUserView view) {
        this.view = view;
    }

    public final FollowUserView getView() {
        return this.view;
    }
}
