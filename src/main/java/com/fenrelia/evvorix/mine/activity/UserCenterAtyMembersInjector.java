/*
 * Dagger members injector for UserCenterAty. It keeps a PreferenceStore provider and a
 * UserInfoPresenter provider. Each injectMembers call hands the activity one value from each: the
 * store first through injectProperties, then the presenter through injectPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.UserInfoPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterAtyMembersInjector implements MembersInjector<UserCenterAty> {
  private final Provider<PreferenceStore> utilsProvider;

  private final Provider<UserInfoPresenter> dataProvider;

  public UserCenterAtyMembersInjector(
      Provider<PreferenceStore> utilsProvider, Provider<UserInfoPresenter> dataProvider) {
    // The asserts check only when assertions are enabled, so a null provider may otherwise be
    // stored and fail later in injectMembers.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<UserCenterAty> create(
      Provider<PreferenceStore> utilsProvider, Provider<UserInfoPresenter> dataProvider) {
    return new UserCenterAtyMembersInjector(utilsProvider, dataProvider);
  }

  @Override
  public void injectMembers(UserCenterAty instance) {
    // A null target fails before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectProperties(utilsProvider.get());
    instance.injectPresenter(dataProvider.get());
  }
}
