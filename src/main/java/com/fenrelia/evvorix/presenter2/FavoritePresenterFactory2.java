/*
 * Builds an UpdatePresenter on each get call from a fragment and a play-state view taken from two
 * providers, as a Dagger factory. Both providers are fixed at construction, and create is a static
 * shortcut for the constructor.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePresenterFactory2 implements Factory<UpdatePresenter> {
  private final Provider<BaseFragment> fragProvider;
  private final Provider<PlayStateContract.PlayStateView> viewProvider;

  public FavoritePresenterFactory2(Provider<BaseFragment> fragProvider, Provider<PlayStateContract.PlayStateView> viewProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored and first fails when get dereferences it.
    assert fragProvider != null;
    this.fragProvider = fragProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdatePresenter get() {
    // Both providers are asked again on every call, so whether presenters share a fragment or view
    // depends on those providers.
    return new UpdatePresenter(fragProvider.get(), viewProvider.get());
  }

  public static Factory<UpdatePresenter> create(Provider<BaseFragment> fragProvider, Provider<PlayStateContract.PlayStateView> viewProvider) {
    return new FavoritePresenterFactory2(fragProvider, viewProvider);
  }
}
