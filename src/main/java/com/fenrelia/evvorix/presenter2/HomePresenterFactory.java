/*
 * Dagger factory that builds a ColumnListPresenter from a fragment provider and a LiveChannelView
 * provider. Each get() asks both providers again and returns a new presenter.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.live.LiveChannelView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<ColumnListPresenter> {
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<LiveChannelView> viewProvider;

  public HomePresenterFactory(
      Provider<BaseFragment> fragmentProvider, Provider<LiveChannelView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ColumnListPresenter get() {
    return new ColumnListPresenter(fragmentProvider.get(), viewProvider.get());
  }

  public static Factory<ColumnListPresenter> create(
      Provider<BaseFragment> fragmentProvider, Provider<LiveChannelView> viewProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new HomePresenterFactory(fragmentProvider, viewProvider);
  }
}
