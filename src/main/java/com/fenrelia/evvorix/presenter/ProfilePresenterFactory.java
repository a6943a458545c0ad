/*
 * Dagger factory whose get() builds a new ProfilePresenter on each call. It passes the constructor
 * the activity and the ProfileContract view taken from the two providers given to create().
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ProfileContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<ProfileContract.View> viewProvider;

    /**
     * These are assert statements, so null providers are caught only when assertions are enabled;
     * otherwise they are stored as given.
     */
    public ProfilePresenterFactory(Provider<BaseActivity> contextProvider, Provider<ProfileContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<ProfilePresenter> create(Provider<BaseActivity> contextProvider, Provider<ProfileContract.View> viewProvider) {
        return new ProfilePresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public ProfilePresenter newInstance() {
        return new ProfilePresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public ProfilePresenter get() {
        return newInstance();
    }
}
