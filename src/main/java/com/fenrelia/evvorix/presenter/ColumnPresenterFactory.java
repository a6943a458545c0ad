/*
 * Dagger factory that builds a new ColumnPresenter on every get(), taking the activity and the
 * view from the two providers it was created with. The ColumnPresenter constructor calls
 * view.setPresenter(this), so each get() also re-registers the view with the newly built
 * presenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ColumnContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class ColumnPresenterFactory implements Factory<ColumnPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<ColumnContract.View> viewProvider;

    /**
     * These null checks are Java assert statements, so they run only when assertions are enabled;
     * otherwise null providers are stored as given.
     */
    public ColumnPresenterFactory(Provider<BaseActivity> contextProvider, Provider<ColumnContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<ColumnPresenter> create(Provider<BaseActivity> contextProvider, Provider<ColumnContract.View> viewProvider) {
        return new ColumnPresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public ColumnPresenter newInstance() {
        return new ColumnPresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public ColumnPresenter get() {
        return newInstance();
    }
}
