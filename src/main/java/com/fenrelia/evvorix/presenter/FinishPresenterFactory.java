/*
 * Supplies FinishPresenter instances for injection. Each get() creates a fresh presenter from the
 * current activity and StartAdPagerView values of its two providers, and create() wraps the
 * constructor for static use.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.FinishContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FinishPresenterFactory implements Factory<FinishPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<FinishContract.StartAdPagerView> viewProvider;

    public FinishPresenterFactory(Provider<BaseActivity> contextProvider, Provider<FinishContract.StartAdPagerView> viewProvider) {
        // Null providers are rejected only when assertions are enabled; otherwise the null is kept
        // and get() throws a NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public FinishPresenter get() {
        return new FinishPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<FinishPresenter> create(
            Provider<BaseActivity> contextProvider, Provider<FinishContract.StartAdPagerView> viewProvider) {
        return new FinishPresenterFactory(contextProvider, viewProvider);
    }
}
