/*
 * Dagger members injector that finishes a VodDetailPresenter after its constructor by supplying a
 * VodDao.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.db.VodDao;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets VodDetailPresenter's VodDao through setMVodDao, taking a value from the provider on every
 * injection.
 */
public final class VodDetailPresenterMembersInjector implements MembersInjector<VodDetailPresenter> {
    private final Provider<VodDao> vodDaoProvider;

    public VodDetailPresenterMembersInjector(Provider<VodDao> vodDaoProvider) {
        assert vodDaoProvider != null;
        this.vodDaoProvider = vodDaoProvider;
    }

    /**
     * Same as the constructor, returning the injector typed as MembersInjector.
     */
    public static MembersInjector<VodDetailPresenter> create(Provider<VodDao> vodDaoProvider) {
        return new VodDetailPresenterMembersInjector(vodDaoProvider);
    }

    @Override
    public void injectMembers(VodDetailPresenter instance) {
        // A null instance is refused with NullPointerException, so the provider is never consulted
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setMVodDao(vodDaoProvider.get());
    }
}
