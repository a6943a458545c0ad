package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.PlaceholderContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class UserPolicyModule {

    private final PlaceholderContract.UserPolicyView view;

    public UserPolicyModule(PlaceholderContract.UserPolicyView view) {
        this.view = view;
    }

    @Provides
    public final PlaceholderContract.UserPolicyView getView() {
        return this.view;
    }
}
