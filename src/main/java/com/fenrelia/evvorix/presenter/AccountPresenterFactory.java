/*
 * Builds UserInfoPresenter instances for dependency injection. Each get() pulls a BaseActivity and
 * an AccountContract.View2 from the two stored providers and passes them to the presenter
 * constructor, so no presenter is cached here.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.AccountContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountPresenterFactory implements Factory<UserInfoPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<AccountContract.View2> viewProvider;

    public AccountPresenterFactory(Provider<BaseActivity> contextProvider, Provider<AccountContract.View2> viewProvider) {
        // The asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and get() fails with a NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return new UserInfoPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<UserInfoPresenter> create(
            Provider<BaseActivity> contextProvider, Provider<AccountContract.View2> viewProvider) {
        return new AccountPresenterFactory(contextProvider, viewProvider);
    }
}
