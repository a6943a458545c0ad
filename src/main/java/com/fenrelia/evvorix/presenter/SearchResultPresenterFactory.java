/*
 * Dagger factory for SearchResultPresenter. It builds the presenter by constructor from the
 * activity and view providers, then runs the members injector on the new instance before returning
 * it. Each get() yields a fresh presenter, so setting the DAO is part of every build. create()
 * only wraps the constructor.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SearchResultContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchResultPresenterFactory implements Factory<SearchResultPresenter> {
  private final MembersInjector<SearchResultPresenter> membersInjector;
  private final Provider<BaseActivity> contextProvider;
  private final Provider<SearchResultContract.SearchResultView> viewProvider;

  /**
   * These null checks are Java asserts and run only when assertions are enabled.
   */
  public SearchResultPresenterFactory(MembersInjector<SearchResultPresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<SearchResultContract.SearchResultView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Injection must follow construction, because the presenter's constructor does not receive the
    // DAO.
    return MembersInjectors.injectMembers(membersInjector, new SearchResultPresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<SearchResultPresenter> create(MembersInjector<SearchResultPresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<SearchResultContract.SearchResultView> viewProvider) {
    return new SearchResultPresenterFactory(membersInjector, contextProvider, viewProvider);
  }
}
