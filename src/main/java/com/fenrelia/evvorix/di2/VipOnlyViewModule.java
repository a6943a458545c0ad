/*
 * Holds the VipOnlyView given at construction and returns that instance whenever Dagger injects a
 * VipOnlyView.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.viponly.VipOnlyView;
import dagger.Module;
import dagger.Provides;

@Module
public final class VipOnlyViewModule {

    private final VipOnlyView view;

    public VipOnlyViewModule(VipOnlyView view) {
        this.view = view;
    }

    @Provides
    public final VipOnlyView getView() {
        return this.view;
    }
}
