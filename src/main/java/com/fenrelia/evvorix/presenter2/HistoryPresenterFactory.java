/*
 * Dagger factory that builds a HomePresenter from a fragment provider and a BookmarkView provider.
 * Each get() asks both providers again and returns a new presenter.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.BookmarkContract.BookmarkView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory<HomePresenter> {
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<BookmarkView> viewProvider;

  public HistoryPresenterFactory(
      Provider<BaseFragment> fragmentProvider, Provider<BookmarkView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(fragmentProvider.get(), viewProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<BaseFragment> fragmentProvider, Provider<BookmarkView> viewProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new HistoryPresenterFactory(fragmentProvider, viewProvider);
  }
}
