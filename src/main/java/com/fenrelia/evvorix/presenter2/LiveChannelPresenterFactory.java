/*
 * Dagger factory that builds a LiveChannelPresenter from a fragment provider and a channel view
 * provider. Each get() asks both providers again and returns a new presenter.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ChannelContract.ChannelView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveChannelPresenterFactory implements Factory<LiveChannelPresenter> {
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<ChannelView> viewProvider;

  public LiveChannelPresenterFactory(
      Provider<BaseFragment> fragmentProvider, Provider<ChannelView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LiveChannelPresenter get() {
    return new LiveChannelPresenter(fragmentProvider.get(), viewProvider.get());
  }

  public static Factory<LiveChannelPresenter> create(
      Provider<BaseFragment> fragmentProvider, Provider<ChannelView> viewProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new LiveChannelPresenterFactory(fragmentProvider, viewProvider);
  }
}
