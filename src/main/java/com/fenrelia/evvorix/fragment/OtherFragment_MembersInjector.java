/*
 * Gives a VodFragment its presenter: create or the constructor stores the Provider, and each
 * injectMembers call asks that Provider for a HomeColumnPresenter and passes it to setMPresenter,
 * so every injection takes whatever the Provider currently returns.
 */
package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.presenter2.HomeColumnPresenter;

import javax.inject.Provider;

/**
 * Injects a HomeColumnPresenter into VodFragment through its mPresenter setter.
 */
public final class OtherFragment_MembersInjector implements dagger.MembersInjector<VodFragment> {

    @Override
    public void injectMembers(VodFragment instance) {
        // A null target fails at once with NullPointerException, before the Provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.setMPresenter(this.presenterProvider.get());
        }
    }

    private final Provider<HomeColumnPresenter> presenterProvider;

    public OtherFragment_MembersInjector(Provider<HomeColumnPresenter> presenter) {
        // The assert runs only when assertions are enabled, so otherwise a null Provider is stored
        // and fails on the first injectMembers call.
        assert presenter != null;
        this.presenterProvider = presenter;
    }

    public static dagger.MembersInjector<VodFragment> create(Provider<HomeColumnPresenter> presenter) {
        return  new OtherFragment_MembersInjector(presenter);
    }

}
