/*
 * Dagger members injector for CollectionFragment with a single FavoritePresenter provider. Both
 * create and the constructor build the injector, and injectMembers sets the provider's value on
 * the fragment through setMPresenter.
 */
package com.fenrelia.evvorix.mine.album;

import com.fenrelia.evvorix.presenter2.FavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the album page (CollectionFragment) with a FavoritePresenter. The provider is asked once
 * per injectMembers call.
 */
public final class AlbumPageMembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<FavoritePresenter> accountProvider;

  public AlbumPageMembersInjector(Provider<FavoritePresenter> accountProvider) {
    // The assert checks only when assertions are enabled, so otherwise a null provider is stored
    // and fails in injectMembers.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<FavoritePresenter> accountProvider) {
    return new AlbumPageMembersInjector(accountProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setMPresenter(accountProvider.get());
  }
}
