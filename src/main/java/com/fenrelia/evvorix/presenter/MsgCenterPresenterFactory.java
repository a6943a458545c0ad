/*
 * Dagger factory that builds a new MsgCenterPresenter each time get() is called, from the activity
 * and MsgCenterContract view providers. Because the constructor calls setPresenter, the view is
 * re-pointed at each newly built instance.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.MsgCenterContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class MsgCenterPresenterFactory implements Factory<MsgCenterPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<MsgCenterContract.View> viewProvider;

    /**
     * Both null checks are assert statements, so they run only when the runtime has assertions
     * enabled.
     */
    public MsgCenterPresenterFactory(Provider<BaseActivity> contextProvider, Provider<MsgCenterContract.View> viewProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<MsgCenterPresenter> create(Provider<BaseActivity> contextProvider, Provider<MsgCenterContract.View> viewProvider) {
        return new MsgCenterPresenterFactory(contextProvider, viewProvider);
    }

    @NotNull
    public MsgCenterPresenter newInstance() {
        return new MsgCenterPresenter(contextProvider.get(), viewProvider.get());
    }

    @Override
    public MsgCenterPresenter get() {
        return newInstance();
    }
}
