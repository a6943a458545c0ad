/*
 * Shows the choose-video layout, has its own subcomponent inject the screen, and closes itself
 * when the done button is tapped.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.di.module.ChooseVideoModule;
import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;
import com.fenrelia.evvorix.presenter.ProfilePresenter;

/**
 * The step after the interest guide. Its presenter loads nothing, so the page only leads on to the
 * main screen.
 */
public final class ChooseVideoAty extends BaseActivity implements ChooseVideoView {
    private ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_choose_video);
        // Injection happens after the layout is set, through a subcomponent of the screen's app
        // component with this screen as the module argument.
        getAppComponent().getChooseVideoSubcomponent().module(new ChooseVideoModule(this)).build().inject(this);
        findViewById(R.id.chooseVideoDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Ignores its argument; the presenter is kept only through injectPresenter.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    public void injectPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
