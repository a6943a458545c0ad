/*
 * Dagger factory that builds a PagedShelfPresenter from a fragment provider and a
 * ShelveFavoriteView provider. Each get() asks both providers again and returns a new presenter.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract.ShelveFavoriteView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagedShelfPresenterFactory implements Factory<PagedShelfPresenter> {
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<ShelveFavoriteView> viewProvider;

  public PagedShelfPresenterFactory(
      Provider<BaseFragment> fragmentProvider, Provider<ShelveFavoriteView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PagedShelfPresenter get() {
    return new PagedShelfPresenter(fragmentProvider.get(), viewProvider.get());
  }

  public static Factory<PagedShelfPresenter> create(
      Provider<BaseFragment> fragmentProvider, Provider<ShelveFavoriteView> viewProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new PagedShelfPresenterFactory(fragmentProvider, viewProvider);
  }
}
