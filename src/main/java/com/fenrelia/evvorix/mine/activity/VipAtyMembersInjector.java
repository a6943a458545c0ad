/*
 * Dagger members injector for VipAty. It holds a PreferenceStore provider and a MinePresenter
 * provider. Each injectMembers call gives the activity one value from each: the store first
 * through injectProperties, then the presenter through setMPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.MinePresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipAtyMembersInjector implements MembersInjector<VipAty> {
  private final Provider<PreferenceStore> utilsProvider;

  private final Provider<MinePresenter> dataProvider;

  public VipAtyMembersInjector(
      Provider<PreferenceStore> utilsProvider, Provider<MinePresenter> dataProvider) {
    // These asserts act only with assertions enabled; otherwise a null provider is stored and
    // fails when injectMembers runs.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<VipAty> create(
      Provider<PreferenceStore> utilsProvider, Provider<MinePresenter> dataProvider) {
    return new VipAtyMembersInjector(utilsProvider, dataProvider);
  }

  @Override
  public void injectMembers(VipAty instance) {
    // Null targets fail before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectProperties(utilsProvider.get());
    instance.setMPresenter(dataProvider.get());
  }
}
