/*
 * Dagger factory that builds SettingPresenter instances on demand, handing each one the activity
 * and SettingView taken from its two providers.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SettingContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<SettingContract.SettingView> viewProvider;

    /**
     * The providers are kept rather than resolved here, so nothing is created until get() is
     * called. The asserts check them only with assertions on.
     */
    public SettingPresenterFactory(Provider<BaseActivity> contextProvider, Provider<SettingContract.SettingView> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<SettingPresenter> create(Provider<BaseActivity> contextProvider, Provider<SettingContract.SettingView> viewProvider) {
        return new SettingPresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public SettingPresenter get() {
        // Calls both providers each time, producing a separate presenter per request.
        return new SettingPresenter(contextProvider.get(), viewProvider.get());
    }
}
