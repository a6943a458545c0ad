package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.CouponContract;
import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
@Module
public final class UsableCouponModule {

    private final CouponContract.UsableCouponView view;

    public UsableCouponModule(CouponContract.UsableCouponView view) {
        this.view = view;
    }

    @Provides
    public final CouponContract.UsableCouponView getView() {
        return this.view;
    }
}
