/*
 * Binds its two providers to a SelectTopicAty: injectMembers calls get() on each and passes the
 * results to the screen's inject methods, and create builds an injector from the same two
 * providers.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.SelectTopicPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Supplies SelectTopicAty with a preference store and an SelectTopicPresenter, the preference store first.
 */
public final class SelectTopicAtyInjector implements MembersInjector<SelectTopicAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<SelectTopicPresenter> presenterProvider;

  public SelectTopicAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<SelectTopicPresenter> presenterProvider) {
    // Enforced only with assertions enabled; without them a null provider fails later at get().
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTopicAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<SelectTopicPresenter> presenterProvider) {
    return new SelectTopicAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectTopicAty instance) {
    // Null targets are rejected with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectPreference(prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }
}
