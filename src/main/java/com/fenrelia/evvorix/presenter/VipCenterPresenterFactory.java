/*
 * Dagger factory that constructs a new VipCenterPresenter on every get(), reading the activity and
 * VIP-only view from their providers each time. The presenter's constructor registers it with that
 * view.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.VipOnlyContract;

import dagger.internal.Factory;

public final class VipCenterPresenterFactory implements Factory<VipCenterPresenter> {

    private final Provider<BaseActivity> contextProvider;

    private final Provider<VipOnlyContract.VipOnlyView> viewProvider;

    /**
     * The asserts reject null providers only when assertions are enabled at runtime.
     */
    public VipCenterPresenterFactory(Provider<BaseActivity> contextProvider, Provider<VipOnlyContract.VipOnlyView> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public VipCenterPresenter get() {
        return new VipCenterPresenter(contextProvider.get(), viewProvider.get());
    }

    /**
     * Static entry that only wraps the constructor.
     */
    public static Factory<VipCenterPresenter> create(Provider<BaseActivity> contextProvider, Provider<VipOnlyContract.VipOnlyView> viewProvider) {
        return new VipCenterPresenterFactory(contextProvider, viewProvider);
    }
}
