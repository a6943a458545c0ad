/*
 * Dagger factory that builds a new SearchSuggestPresenter from the activity and view providers on
 * each get() call. The presenter calls setPresenter on the view it is given during construction,
 * so every get() also registers itself with that view. create() only wraps the constructor.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SearchSuggestContract;

import dagger.internal.Factory;

public final class SearchSuggestPresenterFactory implements Factory<SearchSuggestPresenter> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<SearchSuggestContract.SearchSuggestView> viewProvider;

  /**
   * These null checks are Java asserts and run only when assertions are enabled.
   */
  public SearchSuggestPresenterFactory(Provider<BaseActivity> contextProvider, Provider<SearchSuggestContract.SearchSuggestView> viewProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchSuggestPresenter get() {
    return new SearchSuggestPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<SearchSuggestPresenter> create(Provider<BaseActivity> contextProvider, Provider<SearchSuggestContract.SearchSuggestView> viewProvider) {
    return new SearchSuggestPresenterFactory(contextProvider, viewProvider);
  }
}
