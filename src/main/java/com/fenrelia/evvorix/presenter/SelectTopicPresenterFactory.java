/*
 * Dagger factory producing a fresh SelectTopicPresenter on each get() call from the activity and
 * view providers. Constructing the presenter also makes it register itself with the view it
 * receives.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SelectTopicContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelectTopicPresenterFactory implements Factory<SelectTopicPresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<SelectTopicContract.View2> viewProvider;

    /**
     * The asserts guard against null providers only when assertions are enabled in the JVM.
     */
    public SelectTopicPresenterFactory(Provider<BaseActivity> contextProvider, Provider<SelectTopicContract.View2> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<SelectTopicPresenter> create(Provider<BaseActivity> contextProvider, Provider<SelectTopicContract.View2> viewProvider) {
        return new SelectTopicPresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public SelectTopicPresenter get() {
        // Builds a new presenter per call, each receiving the providers' current objects.
        return new SelectTopicPresenter(contextProvider.get(), viewProvider.get());
    }
}
