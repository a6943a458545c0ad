package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.SettingContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class SettingModule {

    private final SettingContract.SettingView view;

    public SettingModule(SettingContract.SettingView view) {
        this.view = view;
    }

    @Provides
    public final SettingContract.SettingView getView() {
        return this.view;
    }
}
