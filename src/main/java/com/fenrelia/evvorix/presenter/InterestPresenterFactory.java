/*
 * Dagger factory that creates a new InterestPresenter on each get(), pulling the activity and
 * GuideInterestContract view from its providers. Each new instance registers itself with the view
 * through setPresenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.GuideInterestContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class InterestPresenterFactory implements Factory<InterestPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<GuideInterestContract.View> viewProvider;

    /**
     * The null checks are assert statements, so they take effect only when assertions are enabled.
     */
    public InterestPresenterFactory(Provider<BaseActivity> contextProvider, Provider<GuideInterestContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<InterestPresenter> create(Provider<BaseActivity> contextProvider, Provider<GuideInterestContract.View> viewProvider) {
        return new InterestPresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public InterestPresenter newInstance() {
        return new InterestPresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public InterestPresenter get() {
        return newInstance();
    }
}
