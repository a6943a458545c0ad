/*
 * Dagger factory that constructs a new SettingsPresenter on every get(), using the activity and
 * MsgDescContract view providers. The constructor's setPresenter call leaves the view attached to
 * the latest instance.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.MsgDescContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<MsgDescContract.View> viewProvider;

    /**
     * The null checks use assert, so they have effect only when assertions are enabled.
     */
    public SettingsPresenterFactory(Provider<BaseActivity> contextProvider, Provider<MsgDescContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<SettingsPresenter> create(Provider<BaseActivity> contextProvider, Provider<MsgDescContract.View> viewProvider) {
        return new SettingsPresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public SettingsPresenter newInstance() {
        return new SettingsPresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public SettingsPresenter get() {
        return newInstance();
    }
}
