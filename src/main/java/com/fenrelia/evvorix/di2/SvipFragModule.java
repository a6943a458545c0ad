package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.VipPackageContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class SvipFragModule {

    private final VipPackageContract.VipPackageView view;

    public SvipFragModule(VipPackageContract.VipPackageView view) {
        this.view = view;
    }

    @Provides
    public final VipPackageContract.VipPackageView getView() {
        return this.view;
    }
}
