/*
 * Dagger members injector for CollectionAty. It holds a PreferenceStore provider and a
 * FavoriteEditPresenter provider. Each injectMembers call takes one value from each provider and
 * passes it to the activity: the store first through injectProperties, then the presenter through
 * setMPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.FavoriteEditPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionAtyMembersInjector implements MembersInjector<CollectionAty> {
  private final Provider<PreferenceStore> utilsProvider;

  private final Provider<FavoriteEditPresenter> dataProvider;

  public CollectionAtyMembersInjector(
      Provider<PreferenceStore> utilsProvider, Provider<FavoriteEditPresenter> dataProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later inside injectMembers.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<CollectionAty> create(
      Provider<PreferenceStore> utilsProvider, Provider<FavoriteEditPresenter> dataProvider) {
    return new CollectionAtyMembersInjector(utilsProvider, dataProvider);
  }

  @Override
  public void injectMembers(CollectionAty instance) {
    // A null target fails before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectProperties(utilsProvider.get());
    instance.setMPresenter(dataProvider.get());
  }
}
