package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ColumnContract;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every get() builds a new ColumnPresenter; its constructor registers it on the view it receives.
 */
public final class ColumnPresenterFactory implements Factory<ColumnPresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<ColumnContract.View2> viewProvider;

    public ColumnPresenterFactory(Provider<BaseActivity> contextProvider, Provider<ColumnContract.View2> viewProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails at get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<ColumnPresenter> create(Provider<BaseActivity> contextProvider, Provider<ColumnContract.View2> viewProvider) {
        return new ColumnPresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public ColumnPresenter get() {
        return new ColumnPresenter(contextProvider.get(), viewProvider.get());
    }
}
