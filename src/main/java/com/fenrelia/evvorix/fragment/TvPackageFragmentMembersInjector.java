/*
 * Dagger members injector for TvPackageFragment. It keeps a VipPresenter provider and, on each
 * injectMembers call, takes a presenter from it and passes it to the fragment's injectPresenter.
 */
package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.presenter2.VipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvPackageFragmentMembersInjector implements MembersInjector<TvPackageFragment> {
    private final Provider<VipPresenter> presenterProvider;

    public TvPackageFragmentMembersInjector(Provider<VipPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TvPackageFragment> create(Provider<VipPresenter> presenterProvider) {
        return new TvPackageFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TvPackageFragment instance) {
        // A null fragment raises NullPointerException instead of being injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.injectPresenter(presenterProvider.get());
        }
    }
}
