/*
 * Creates InterestPresenter2 objects for the injection graph. get() asks both providers for an
 * activity and a UserInterestView and constructs a new presenter each time, and create() is a
 * static shortcut for building the factory itself.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.InterestContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InterestPresenterFactory2 implements Factory<InterestPresenter2> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<InterestContract.UserInterestView> viewProvider;

    public InterestPresenterFactory2(Provider<BaseActivity> contextProvider, Provider<InterestContract.UserInterestView> viewProvider) {
        // With assertions disabled these checks are skipped, so a null provider fails only when
        // get() dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public InterestPresenter2 get() {
        return new InterestPresenter2(contextProvider.get(), viewProvider.get());
    }

    public static Factory<InterestPresenter2> create(
            Provider<BaseActivity> contextProvider, Provider<InterestContract.UserInterestView> viewProvider) {
        return new InterestPresenterFactory2(contextProvider, viewProvider);
    }
}
