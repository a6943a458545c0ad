/*
 * Supplies a RankAty with a PreferenceStore and a ChildColumnPresenter from the two providers it
 * holds, the store first.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.ChildColumnPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankAtyInjector implements MembersInjector<RankAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<ChildColumnPresenter> presenterProvider;

  public RankAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<ChildColumnPresenter> presenterProvider) {
    // Only enforced when assertions are on; otherwise a null provider is accepted here.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<ChildColumnPresenter> presenterProvider) {
    return new RankAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RankAty instance) {
    // Rejecting null first means neither provider is consulted for a missing screen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether the same objects come back depends on how the
    // providers are scoped.
    instance.injectPreference(prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }
}
