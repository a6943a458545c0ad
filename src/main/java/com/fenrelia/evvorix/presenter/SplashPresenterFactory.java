/*
 * Produces SplashPresenter instances for injection by combining the activity and
 * SplashContract.View2 values from its two providers on every get() call. create() returns a new
 * factory over the supplied providers.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SplashContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<SplashContract.View2> viewProvider;

    public SplashPresenterFactory(Provider<BaseActivity> contextProvider, Provider<SplashContract.View2> viewProvider) {
        // These asserts check for null only when assertions are enabled; otherwise a null provider
        // causes get() to throw.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SplashPresenter get() {
        return new SplashPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<SplashPresenter> create(
            Provider<BaseActivity> contextProvider, Provider<SplashContract.View2> viewProvider) {
        return new SplashPresenterFactory(contextProvider, viewProvider);
    }
}
