/*
 * Dagger factory that creates a fresh HomePresenter on each get() from the activity and
 * PayStatusContract view providers. Because the constructor calls setPresenter, every new instance
 * replaces the view's previous presenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.PayStatusContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<PayStatusContract.View> viewProvider;

    /**
     * The assert statements guard against null providers only when assertions are enabled at
     * runtime.
     */
    public HomePresenterFactory(Provider<BaseActivity> contextProvider, Provider<PayStatusContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<HomePresenter> create(Provider<BaseActivity> contextProvider, Provider<PayStatusContract.View> viewProvider) {
        return new HomePresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public HomePresenter newInstance() {
        return new HomePresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public HomePresenter get() {
        return newInstance();
    }
}
