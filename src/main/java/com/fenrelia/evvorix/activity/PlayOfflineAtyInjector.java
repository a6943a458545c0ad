/*
 * Injects a PreferenceStore and a PlayerPresenter into a PlayOfflineAty, reading each from its
 * provider at injection time.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.PlayerPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayOfflineAtyInjector implements MembersInjector<PlayOfflineAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<PlayerPresenter> presenterProvider;

  public PlayOfflineAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<PlayerPresenter> presenterProvider) {
    // Null checks here depend on assertions being enabled; otherwise nulls are stored unchecked.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayOfflineAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<PlayerPresenter> presenterProvider) {
    return new PlayOfflineAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlayOfflineAty instance) {
    // A null target throws before any provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectPreference(prefProvider.get());
    // The presenter goes in through setPresenter, after the preference store.
    instance.setPresenter(presenterProvider.get());
  }
}
