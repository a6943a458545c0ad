/*
 * Dagger factory that builds a ShelfPresenter from a fragment provider and a ShelveAssetView
 * provider. Each get() asks both providers again and returns a new presenter.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract.ShelveAssetView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfPresenterFactory implements Factory<ShelfPresenter> {
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<ShelveAssetView> viewProvider;

  public ShelfPresenterFactory(
      Provider<BaseFragment> fragmentProvider, Provider<ShelveAssetView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShelfPresenter get() {
    return new ShelfPresenter(fragmentProvider.get(), viewProvider.get());
  }

  public static Factory<ShelfPresenter> create(
      Provider<BaseFragment> fragmentProvider, Provider<ShelveAssetView> viewProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new ShelfPresenterFactory(fragmentProvider, viewProvider);
  }
}
