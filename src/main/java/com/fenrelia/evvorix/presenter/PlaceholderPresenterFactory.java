/*
 * Injection factory for PlaceholderPresenter. It stores providers for the activity and the
 * UserPolicyView, and each get() combines their current values into a new presenter. The static
 * create() method returns a factory over the given pair.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.PlaceholderContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaceholderPresenterFactory implements Factory<PlaceholderPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<PlaceholderContract.UserPolicyView> viewProvider;

    public PlaceholderPresenterFactory(Provider<BaseActivity> contextProvider, Provider<PlaceholderContract.UserPolicyView> viewProvider) {
        // The null checks take effect only when assertions are enabled; otherwise get() throws a
        // NullPointerException on a missing provider.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PlaceholderPresenter get() {
        return new PlaceholderPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<PlaceholderPresenter> create(
            Provider<BaseActivity> contextProvider, Provider<PlaceholderContract.UserPolicyView> viewProvider) {
        return new PlaceholderPresenterFactory(contextProvider, viewProvider);
    }
}
