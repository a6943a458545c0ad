/*
 * Dagger factory that returns a new LoginPresenter on every get(), taking the activity and
 * LoginContract view from its providers. The constructor's setPresenter call makes the view use
 * the newest instance.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.LoginContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<LoginContract.View> viewProvider;

    /**
     * assert only runs with assertions enabled, so these checks do not stop null providers
     * otherwise.
     */
    public LoginPresenterFactory(Provider<BaseActivity> contextProvider, Provider<LoginContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<LoginPresenter> create(Provider<BaseActivity> contextProvider, Provider<LoginContract.View> viewProvider) {
        return new LoginPresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public LoginPresenter newInstance() {
        return new LoginPresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public LoginPresenter get() {
        return newInstance();
    }
}
