/*
 * Builds a ShelvePresenter2 on each get call from a fragment and a shelf-history view taken from
 * two providers, as a Dagger factory. Both providers are fixed at construction, and create wraps
 * the constructor.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelvePresenterFactory2 implements Factory<ShelvePresenter2> {
  private final Provider<BaseFragment> fragProvider;
  private final Provider<ShelveHistoryContract.ShelveHistoryView> viewProvider;

  public ShelvePresenterFactory2(Provider<BaseFragment> fragProvider, Provider<ShelveHistoryContract.ShelveHistoryView> viewProvider) {
    // The asserts apply only with assertions enabled. Otherwise a null provider is accepted here
    // and fails later inside get.
    assert fragProvider != null;
    this.fragProvider = fragProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShelvePresenter2 get() {
    // Every call creates a new presenter, so each one starts again at page 1.
    return new ShelvePresenter2(fragProvider.get(), viewProvider.get());
  }

  public static Factory<ShelvePresenter2> create(Provider<BaseFragment> fragProvider, Provider<ShelveHistoryContract.ShelveHistoryView> viewProvider) {
    return new ShelvePresenterFactory2(fragProvider, viewProvider);
  }
}
