/*
 * Dagger factory that creates a new SearchPlaceholderPresenter on every get(), passing the
 * providers' current activity and view to its constructor. No members-injection step follows.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SearchPlaceholderContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchPlaceholderPresenterFactory implements Factory<SearchPlaceholderPresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<SearchPlaceholderContract.View2> viewProvider;

    public SearchPlaceholderPresenterFactory(Provider<BaseActivity> contextProvider, Provider<SearchPlaceholderContract.View2> viewProvider) {
        // These non-null checks take effect only when the JVM runs with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<SearchPlaceholderPresenter> create(Provider<BaseActivity> contextProvider, Provider<SearchPlaceholderContract.View2> viewProvider) {
        return new SearchPlaceholderPresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public SearchPlaceholderPresenter get() {
        // Both providers are queried on every call, so each presenter gets whatever instances
        // their bindings supply at that moment.
        return new SearchPlaceholderPresenter(contextProvider.get(), viewProvider.get());
    }
}
