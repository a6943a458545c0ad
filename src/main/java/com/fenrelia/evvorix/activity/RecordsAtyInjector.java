/*
 * Hands a RecordsAty its PreferenceStore and HistoryPresenter, each obtained from a provider when
 * injectMembers is called.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.HistoryPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecordsAtyInjector implements MembersInjector<RecordsAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  public RecordsAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<HistoryPresenter> presenterProvider) {
    // Assertion-only checks: with assertions disabled a null provider is stored and only fails
    // when get() is called.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordsAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<HistoryPresenter> presenterProvider) {
    return new RecordsAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecordsAty instance) {
    // The null guard throws a NullPointerException with a fixed message before any injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectPreference(prefProvider.get());
    // Set after the preference store, through injectPresenter.
    instance.injectPresenter(presenterProvider.get());
  }
}
