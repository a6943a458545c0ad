package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.MsgCenterContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class UserInfoItemFragModule {

    private final MsgCenterContract.MsgCenterView view;

    public UserInfoItemFragModule(MsgCenterContract.MsgCenterView view) {
        this.view = view;
    }

    @Provides
    public final MsgCenterContract.MsgCenterView getView() {
        return this.view;
    }
}
