/*
 * Shows the followed-users layout, has its own subcomponent inject the screen, and closes on the
 * back button.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.di.module.FollowUserModule;
import com.fenrelia.evvorix.mvp.contract.follow.FollowUserView;
import com.fenrelia.evvorix.presenter.BlankPresenter;

/**
 * Followed users. Its presenter (BlankPresenter) loads nothing, so the page shows that the list is
 * empty.
 */
public final class FollowUserAty extends BaseActivity implements FollowUserView {
    /**
     * Only stored; nothing in this class calls it.
     */
    private BlankPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_follow_user);
        // The subcomponent is built from the app component, with this screen passed to
        // FollowUserModule.
        getAppComponent().getFollowUserSubcomponent().module(new FollowUserModule(this)).build().inject(this);
        findViewById(R.id.followUserBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void injectPresenter(BlankPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores its argument; injectPresenter is what stores the presenter.
     */
    @Override
    public void setPresenter(Object presenter) {
    }
}
