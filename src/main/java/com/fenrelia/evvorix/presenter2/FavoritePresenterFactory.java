/*
 * Dagger factory for FavoritePresenter that holds providers for the fragment, the album edit view
 * and VodDao. Each get call asks all three providers and builds a new presenter from their
 * results; create is a static shorthand for the constructor.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
    private final Provider<BaseFragment> fragProvider;
    private final Provider<AlbumEditContract.AlbumEditView> viewProvider;
    private final Provider<VodDao> vodDaoProvider;

    public FavoritePresenterFactory(Provider<BaseFragment> fragProvider, Provider<AlbumEditContract.AlbumEditView> viewProvider, Provider<VodDao> vodDaoProvider) {
        // The asserts check for null providers only when assertions are enabled at runtime;
        // without that a null provider is stored and is first called in get.
        assert fragProvider != null;
        this.fragProvider = fragProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert vodDaoProvider != null;
        this.vodDaoProvider = vodDaoProvider;
    }

    public static Factory<FavoritePresenter> create(Provider<BaseFragment> fragProvider, Provider<AlbumEditContract.AlbumEditView> viewProvider, Provider<VodDao> vodDaoProvider) {
        return new FavoritePresenterFactory(fragProvider, viewProvider, vodDaoProvider);
    }

    @Override
    public FavoritePresenter get() {
        // Provider order matches the FavoritePresenter constructor: fragment, view, then VodDao.
        return new FavoritePresenter(fragProvider.get(), viewProvider.get(), vodDaoProvider.get());
    }
}
