package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.AccountContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class UserCenterModule {

    private final AccountContract.View2 view;

    public UserCenterModule(AccountContract.View2 view) {
        this.view = view;
    }

    @Provides
    public final AccountContract.View2 getView() {
        return this.view;
    }
}
