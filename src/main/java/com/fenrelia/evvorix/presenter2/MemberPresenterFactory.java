/*
 * Dagger factory that builds a HomeColumnPresenter from a fragment provider and a ColumnShelveView
 * provider. get fetches from both providers each time it is called and passes the results to the
 * HomeColumnPresenter constructor, so each call returns a new instance.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ColumnShelveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPresenterFactory implements Factory<HomeColumnPresenter> {
    private final Provider<BaseFragment> fragProvider;
    private final Provider<ColumnShelveContract.ColumnShelveView> viewProvider;

    public MemberPresenterFactory(Provider<BaseFragment> fragProvider, Provider<ColumnShelveContract.ColumnShelveView> viewProvider) {
        // The asserts reject null providers only when assertions are enabled at runtime.
        assert fragProvider != null;
        this.fragProvider = fragProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<HomeColumnPresenter> create(Provider<BaseFragment> fragProvider, Provider<ColumnShelveContract.ColumnShelveView> viewProvider) {
        return new MemberPresenterFactory(fragProvider, viewProvider);
    }

    @Override
    public HomeColumnPresenter get() {
        return new HomeColumnPresenter(fragProvider.get(), viewProvider.get());
    }
}
