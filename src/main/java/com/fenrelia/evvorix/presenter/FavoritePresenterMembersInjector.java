/*
 * Dagger members injector that completes a FavoritePresenter after construction by handing it a
 * VodDao.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.db.VodDao;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Supplies FavoritePresenter's VodDao through setMVodDao after construction, taking it from the
 * provider on each call.
 */
public final class FavoritePresenterMembersInjector implements MembersInjector<FavoritePresenter> {
    private final Provider<VodDao> vodDaoProvider;

    public FavoritePresenterMembersInjector(Provider<VodDao> vodDaoProvider) {
        assert vodDaoProvider != null;
        this.vodDaoProvider = vodDaoProvider;
    }

    public static MembersInjector<FavoritePresenter> create(Provider<VodDao> vodDaoProvider) {
        return new FavoritePresenterMembersInjector(vodDaoProvider);
    }

    @Override
    public void injectMembers(FavoritePresenter instance) {
        // Rejects a null instance with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injected presenters share one VodDao only if the provider's binding returns the same
        // object each time.
        instance.setMVodDao(vodDaoProvider.get());
    }
}
