/*
 * Dagger factory for ColumnPagePresenter. It holds one provider for the activity and one for the
 * column view, and each get() asks both providers for a value and hands the pair to a new
 * presenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ColumnContract;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every get() builds a new ColumnPagePresenter; its constructor registers it on the view it receives.
 */
public final class ColumnPagePresenterFactory implements Factory<ColumnPagePresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<ColumnContract.View2> viewProvider;

    public ColumnPagePresenterFactory(Provider<BaseActivity> contextProvider, Provider<ColumnContract.View2> viewProvider) {
        // These asserts run only when assertions are enabled, which Java leaves off by default;
        // otherwise a null provider is stored and fails only when get() calls it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<ColumnPagePresenter> create(Provider<BaseActivity> contextProvider, Provider<ColumnContract.View2> viewProvider) {
        return new ColumnPagePresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public ColumnPagePresenter get() {
        // Both providers are asked again on every call.
        return new ColumnPagePresenter(contextProvider.get(), viewProvider.get());
    }
}
