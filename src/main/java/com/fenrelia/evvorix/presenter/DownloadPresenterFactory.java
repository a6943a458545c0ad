/*
 * Dagger factory whose get() returns a new PlayerPresenter built from three providers: the
 * activity, a LoadTaskContract.LoadTaskView and an SDVodDao. The type it produces and declares in
 * create() and get() is PlayerPresenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.mvp.contract.LoadTaskContract;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;

public final class DownloadPresenterFactory implements Factory<PlayerPresenter> {
    private final Provider<BaseActivity> contextProvider;
    private final Provider<LoadTaskContract.LoadTaskView> viewProvider;
    private final Provider<SDVodDao> vodDaoProvider;

    /**
     * Each assert only runs with assertions enabled; otherwise null providers pass through to the
     * fields.
     */
    public DownloadPresenterFactory(Provider<BaseActivity> contextProvider, Provider<LoadTaskContract.LoadTaskView> viewProvider, Provider<SDVodDao> vodDaoProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert vodDaoProvider != null;
        this.vodDaoProvider = vodDaoProvider;
    }

    public static Factory<PlayerPresenter> create(Provider<BaseActivity> contextProvider, Provider<LoadTaskContract.LoadTaskView> viewProvider, Provider<SDVodDao> vodDaoProvider) {
        return new DownloadPresenterFactory(contextProvider, viewProvider, vodDaoProvider);
    }

    @NotNull
    public PlayerPresenter newInstance() {
        // Each provider is queried once per call, in the order activity, view, DAO, and the
        // results go to PlayerPresenter's constructor in that same order.
        return new PlayerPresenter(contextProvider.get(), viewProvider.get(), vodDaoProvider.get());
    }

    @Override
    public PlayerPresenter get() {
        return newInstance();
    }
}
