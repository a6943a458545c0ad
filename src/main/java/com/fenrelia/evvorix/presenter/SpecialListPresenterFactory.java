/*
 * Dagger factory creating a SpecialListPresenter on each get() call from its activity and view
 * providers. The new presenter registers itself with that view and starts its page count at 1.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SpecialListContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpecialListPresenterFactory implements Factory<SpecialListPresenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<SpecialListContract.View2> viewProvider;

    /**
     * The assert statements check the providers only when assertions are switched on.
     */
    public SpecialListPresenterFactory(Provider<BaseActivity> contextProvider, Provider<SpecialListContract.View2> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<SpecialListPresenter> create(Provider<BaseActivity> contextProvider, Provider<SpecialListContract.View2> viewProvider) {
        return new SpecialListPresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public SpecialListPresenter get() {
        // Every call builds a separate presenter, so page state is never shared between them.
        return new SpecialListPresenter(contextProvider.get(), viewProvider.get());
    }
}
