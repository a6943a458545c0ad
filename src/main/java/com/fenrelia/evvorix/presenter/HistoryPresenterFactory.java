/*
 * Dagger factory for HistoryPresenter. get constructs the presenter from the activity and view
 * providers and then passes it through the members injector, so the vodDao field is set before the
 * presenter is returned. create wraps the three providers, and the asserts reject null ones only
 * when assertions are enabled.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.AlbumListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory {

    private final Provider<BaseActivity> contextProvider;

    private final MembersInjector<HistoryPresenter> membersInjector;

    private final Provider<AlbumListContract.AlbumListView> viewProvider;

    public HistoryPresenterFactory(MembersInjector<HistoryPresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<AlbumListContract.AlbumListView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public HistoryPresenter get() {
        // Construction comes first and member injection second, because setVodDao needs an
        // existing instance; a presenter returned without this step would have a null vodDao when
        // loadHistory runs.
        return MembersInjectors.injectMembers(membersInjector, new HistoryPresenter(contextProvider.get(), viewProvider.get()));
    }

    public static Factory<HistoryPresenter> create(MembersInjector<HistoryPresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<AlbumListContract.AlbumListView> viewProvider) {
        return new HistoryPresenterFactory(membersInjector, contextProvider, viewProvider);
    }

}
