/*
 * Dagger factory returning a new Special1Presenter for each get(), built from the activity and
 * Special1 view providers.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.Special1Contract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class Special1PresenterFactory implements Factory<Special1Presenter> {
    private final Provider<BaseActivity> contextProvider;

    private final Provider<Special1Contract.View2> viewProvider;

    /**
     * The assertions on the providers apply only when the JVM runs with assertions enabled.
     */
    public Special1PresenterFactory(Provider<BaseActivity> contextProvider, Provider<Special1Contract.View2> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<Special1Presenter> create(Provider<BaseActivity> contextProvider, Provider<Special1Contract.View2> viewProvider) {
        return new Special1PresenterFactory(contextProvider, viewProvider);
    }

    @Override
    public Special1Presenter get() {
        // Special1Presenter's constructor only stores these two values. It does not register
        // itself with the view.
        return new Special1Presenter(contextProvider.get(), viewProvider.get());
    }
}
