/*
 * Dagger members injector that gives an existing SearchResultPresenter its MobileDao, asking the
 * provider for one on each injection.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.db.MobileDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchResultPresenterMembersInjector implements MembersInjector<SearchResultPresenter> {
  private final Provider<MobileDao> provider;

  public SearchResultPresenterMembersInjector(Provider<MobileDao> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(SearchResultPresenter instance) {
    // A null target fails at once with a NullPointerException instead of reaching the setter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setMobileDao(provider.get());
  }

  public static MembersInjector<SearchResultPresenter> create(Provider<MobileDao> provider) {
    return new SearchResultPresenterMembersInjector(provider);
  }
}
