/*
 * Dagger factory that produces a new SimplePresenter each time get() is called. The activity and
 * simple view are read from their providers on every call, so each presenter gets whatever those
 * providers return at that moment.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SimpleContract;

import dagger.internal.Factory;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {

    private final Provider<BaseActivity> contextProvider;

    private final Provider<SimpleContract.SimpleView> viewProvider;

    /**
     * Null checks run only with JVM assertions enabled.
     */
    public SimplePresenterFactory(Provider<BaseActivity> contextProvider, Provider<SimpleContract.SimpleView> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SimplePresenter get() {
        return new SimplePresenter(contextProvider.get(), viewProvider.get());
    }

    /**
     * Static wrapper around the constructor.
     */
    public static Factory<SimplePresenter> create(Provider<BaseActivity> contextProvider, Provider<SimpleContract.SimpleView> viewProvider) {
        return new SimplePresenterFactory(contextProvider, viewProvider);
    }
}
