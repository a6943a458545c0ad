/*
 * Dagger factory that builds a new ChildColumnPresenter on every get, taking the activity and view
 * from their providers at that moment. create is the static entry point that wraps both providers,
 * and the asserts reject null providers only when assertions are enabled.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.DownloadListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildColumnPresenterFactory implements Factory {

    private final Provider<BaseActivity> contextProvider;

    private final Provider<DownloadListContract.DownloadListView> viewProvider;

    public ChildColumnPresenterFactory(Provider<BaseActivity> contextProvider, Provider<DownloadListContract.DownloadListView> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChildColumnPresenter get() {
        // Each call yields a separate presenter, and that presenter's constructor registers it
        // with the view it received.
        return new ChildColumnPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<ChildColumnPresenter> create(Provider<BaseActivity> contextProvider, Provider<DownloadListContract.DownloadListView> viewProvider) {
        return new ChildColumnPresenterFactory(contextProvider, viewProvider);
    }

}
