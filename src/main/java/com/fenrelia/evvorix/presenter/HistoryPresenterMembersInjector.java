/*
 * Dagger members injector that fills HistoryPresenter's VodDao by calling setVodDao with a value
 * fetched from its provider on each injection. A null target is refused with a
 * NullPointerException before the provider is consulted.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.db.VodDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenterMembersInjector implements MembersInjector<HistoryPresenter> {

    private final Provider<VodDao> vodDaoProvider;

    public HistoryPresenterMembersInjector(Provider<VodDao> vodDaoProvider) {
        assert vodDaoProvider != null;
        this.vodDaoProvider = vodDaoProvider;
    }

    @Override
    public void injectMembers(HistoryPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setVodDao(vodDaoProvider.get());
    }

    public static MembersInjector<HistoryPresenter> create(Provider<VodDao> vodDaoProvider) {
        return new HistoryPresenterMembersInjector(vodDaoProvider);
    }

}
