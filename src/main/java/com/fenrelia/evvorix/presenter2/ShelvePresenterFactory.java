package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call creates a new ShelvePresenter from the current provider values. Nothing is cached.
 */
public final class ShelvePresenterFactory implements Factory<ShelvePresenter> {
    private final Provider<BaseFragment> fragProvider;
    private final Provider<ShelveDetailContract.ShelveDetailView> viewProvider;

    public ShelvePresenterFactory(Provider<BaseFragment> fragProvider, Provider<ShelveDetailContract.ShelveDetailView> viewProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, inside get.
        assert fragProvider != null;
        this.fragProvider = fragProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<ShelvePresenter> create(Provider<BaseFragment> fragProvider, Provider<ShelveDetailContract.ShelveDetailView> viewProvider) {
        return new ShelvePresenterFactory(fragProvider, viewProvider);
    }

    @Override
    public ShelvePresenter get() {
        return new ShelvePresenter(fragProvider.get(), viewProvider.get());
    }
}
