/*
 * Dagger factory that builds a new PlayPresenter on every get from the current activity and view
 * providers. create wraps both providers, and the asserts reject null ones only when assertions
 * are enabled; no member injection step runs here, unlike the history factory.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.VodPlayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayPresenterFactory implements Factory {

    private final Provider<BaseActivity> contextProvider;

    private final Provider<VodPlayContract.VodPlayView> viewProvider;

    public PlayPresenterFactory(Provider<BaseActivity> contextProvider, Provider<VodPlayContract.VodPlayView> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PlayPresenter get() {
        return new PlayPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<PlayPresenter> create(Provider<BaseActivity> contextProvider, Provider<VodPlayContract.VodPlayView> viewProvider) {
        return new PlayPresenterFactory(contextProvider, viewProvider);
    }

}
