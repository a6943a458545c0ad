package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.InterestContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class UserInterestModule {

    private final InterestContract.UserInterestView view;

    public UserInterestModule(InterestContract.UserInterestView view) {
        this.view = view;
    }

    @Provides
    public final InterestContract.UserInterestView getView() {
        return this.view;
    }
}
