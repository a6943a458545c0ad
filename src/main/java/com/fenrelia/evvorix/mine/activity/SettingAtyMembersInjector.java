/*
 * Dagger members injector for SettingAty. It stores a PreferenceStore provider and a
 * SettingPresenter provider, and on each injectMembers call passes one value from each into the
 * activity through injectProperties and injectPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.SettingPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAtyMembersInjector implements MembersInjector<SettingAty> {
  private final Provider<PreferenceStore> utilsProvider;

  private final Provider<SettingPresenter> dataProvider;

  public SettingAtyMembersInjector(
      Provider<PreferenceStore> utilsProvider, Provider<SettingPresenter> dataProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is kept and the
    // failure appears at the first injectMembers call instead of here.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SettingAty> create(
      Provider<PreferenceStore> utilsProvider, Provider<SettingPresenter> dataProvider) {
    return new SettingAtyMembersInjector(utilsProvider, dataProvider);
  }

  @Override
  public void injectMembers(SettingAty instance) {
    // A null activity fails here, before either provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectProperties(utilsProvider.get());
    // Properties are set first, then the presenter.
    instance.injectPresenter(dataProvider.get());
  }
}
