/*
 * Each injectMembers call pulls one value from the preference provider and one from the presenter
 * provider and passes them to the screen's inject methods in that order; create simply wraps the
 * constructor.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.SearchResultPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Supplies Search1Aty with a preference store and a SearchResultPresenter.
 */
public final class Search1AtyInjector implements MembersInjector<Search1Aty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<SearchResultPresenter> presenterProvider;

  public Search1AtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<SearchResultPresenter> presenterProvider) {
    // Constructor null checks are asserts, active only when assertions are enabled.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Search1Aty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<SearchResultPresenter> presenterProvider) {
    return new Search1AtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Search1Aty instance) {
    // Null screens are refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectPreference(prefProvider.get());
    // The presenter comes from a fresh provider call on every injection.
    instance.injectPresenter(presenterProvider.get());
  }
}
