/*
 * Fills a MsgCenterPresenter after construction by handing it a VodDao through setVodDao. Each
 * injection takes a new value from the provider.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.db.VodDao;

import com.fenrelia.evvorix.mvp.presenter.page.MsgCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodPresenterMembersInjector implements MembersInjector<MsgCenterPresenter> {
  private final Provider<VodDao> vodDaoProvider;

  public VodPresenterMembersInjector(Provider<VodDao> vodDaoProvider) {  
    assert vodDaoProvider != null;
    this.vodDaoProvider = vodDaoProvider;
  }

  @Override
  public void injectMembers(MsgCenterPresenter instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setVodDao(vodDaoProvider.get());
  }

  public static MembersInjector<MsgCenterPresenter> create(Provider<VodDao> vodDaoProvider) {
    return new VodPresenterMembersInjector(vodDaoProvider);
  }
}
