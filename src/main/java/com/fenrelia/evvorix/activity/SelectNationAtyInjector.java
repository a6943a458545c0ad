/*
 * Provides a SelectNationAty with a PreferenceStore and a SearchPlaceholderPresenter, taking one
 * value from each provider whenever injectMembers is called.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.SearchPlaceholderPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectNationAtyInjector implements MembersInjector<SelectNationAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<SearchPlaceholderPresenter> presenterProvider;

  public SelectNationAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<SearchPlaceholderPresenter> presenterProvider) {
    // The asserts guard against null providers only when assertions are switched on.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectNationAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<SearchPlaceholderPresenter> presenterProvider) {
    return new SelectNationAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectNationAty instance) {
    // Checked before any get(), so nothing is built for a null screen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectPreference(prefProvider.get());
    // The presenter reaches the screen through injectPresenter, after the preference store.
    instance.injectPresenter(presenterProvider.get());
  }
}
