package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ShelveContract;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() makes a new ShelvePresenter from the current activity and view providers; nothing is
 * cached.
 */
public final class ShelvePresenterFactory implements Factory<ShelvePresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<ShelveContract.View2> viewProvider;

    public ShelvePresenterFactory(Provider<BaseActivity> contextProvider, Provider<ShelveContract.View2> viewProvider) {
        // Assertions are off by default, so this guard applies only when run with -ea.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<ShelvePresenter> create(Provider<BaseActivity> contextProvider, Provider<ShelveContract.View2> viewProvider) {
        return new ShelvePresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public ShelvePresenter get() {
        return new ShelvePresenter(contextProvider.get(), viewProvider.get());
    }
}
