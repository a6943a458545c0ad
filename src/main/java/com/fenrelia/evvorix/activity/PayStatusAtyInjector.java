/*
 * Injects a PreferenceStore and a HomePresenter into a PayStatusAty by pulling one instance from
 * each stored provider and handing it to the screen's inject methods.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.presenter.HomePresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayStatusAtyInjector implements MembersInjector<PayStatusAty> {
  private final Provider<PreferenceStore> prefProvider;

  private final Provider<HomePresenter> presenterProvider;

  public PayStatusAtyInjector(
      Provider<PreferenceStore> prefProvider,
      Provider<HomePresenter> presenterProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is kept and fails at
    // get() inside injectMembers.
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayStatusAty> create(
      Provider<PreferenceStore> prefProvider,
      Provider<HomePresenter> presenterProvider) {
    return new PayStatusAtyInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayStatusAty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preference store is set before the presenter, and the providers are asked anew on every
    // call.
    instance.injectPreference(prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }
}
