/*
 * Gives a SearchAty a PreferenceStore and a SearchSuggestPresenter, each fetched from its provider
 * during injectMembers, with the store set first.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.SearchSuggestPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchAtyInjector implements MembersInjector<SearchAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<SearchSuggestPresenter> presenterProvider;

  public SearchAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<SearchSuggestPresenter> presenterProvider) {
    // Active only under enabled assertions; a null provider otherwise goes unnoticed until get().
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<SearchSuggestPresenter> presenterProvider) {
    return new SearchAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchAty instance) {
    // A null screen throws at once, so neither provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preference store is injected first, so it has already been passed to the screen when
    // setMPresenter runs.
    instance.injectPreference(prefProvider.get());
    // The presenter is passed through the screen's mPresenter setter, not injectPresenter as in
    // the sibling injectors.
    instance.setMPresenter(presenterProvider.get());
  }
}
