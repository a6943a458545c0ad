/*
 * Fills a PlayAty with three dependencies, a PreferenceStore, a VodDao and a PlayPresenter, each
 * taken from its own provider when injectMembers runs; create is a static shortcut for the
 * constructor.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.presenter.PlayPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayAtyInjector implements MembersInjector<PlayAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<VodDao> vodDaoProvider;

  private final Provider<PlayPresenter> presenterProvider;

  public PlayAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<VodDao> vodDaoProvider,
      Provider<PlayPresenter> presenterProvider) {
    // The asserts check only when assertions are enabled, so without them a null provider surfaces
    // later as a failure in injectMembers.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert vodDaoProvider != null;
    this.vodDaoProvider = vodDaoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<VodDao> vodDaoProvider,
      Provider<PlayPresenter> presenterProvider) {
    return new PlayAtyInjector(prefProvider, vodDaoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlayAty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are set in a fixed order (preference, DAO, presenter), and a fresh get() is made on
    // each injection.
    instance.injectPreference(prefProvider.get());
    instance.setVodDao(vodDaoProvider.get());
    instance.setPresenter(presenterProvider.get());
  }
}
