/*
 * Dagger factory that builds a ColumnPresenter from a fragment provider and a child-column view
 * provider. Each get() asks both providers again and returns a new presenter.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.ChildColumnContract.ChildColumnView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColumnPresenterFactory implements Factory<ColumnPresenter> {
  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<ChildColumnView> viewProvider;

  public ColumnPresenterFactory(
      Provider<BaseFragment> fragmentProvider, Provider<ChildColumnView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails later, inside get().
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ColumnPresenter get() {
    return new ColumnPresenter(fragmentProvider.get(), viewProvider.get());
  }

  public static Factory<ColumnPresenter> create(
      Provider<BaseFragment> fragmentProvider, Provider<ChildColumnView> viewProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new ColumnPresenterFactory(fragmentProvider, viewProvider);
  }
}
