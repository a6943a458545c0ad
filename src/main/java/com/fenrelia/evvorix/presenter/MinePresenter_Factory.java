/*
 * Dagger factory that builds a new MinePresenter on every get, reading the activity and view from
 * their providers at that moment. The asserts reject null providers only when Java assertions are
 * enabled. The presenter constructor calls setPresenter on the view, so each get attaches a fresh
 * presenter to the provided view.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.MineContract;

import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory {
    private final Provider<BaseActivity> activityProvider;
    private final Provider<MineContract.View> viewProvider;

    public MinePresenter_Factory(Provider<BaseActivity> activityProvider, Provider<MineContract.View> viewProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public MinePresenter provide() {
        return new MinePresenter(activityProvider.get(), viewProvider.get());
    }

    @Override
    public Object get() {
        return provide();
    }

    public static Factory<MinePresenter> create(Provider<BaseActivity> activityProvider, Provider<MineContract.View> viewProvider) {
        return new MinePresenter_Factory(activityProvider, viewProvider);
    }
}
