/*
 * Dagger members injector for MessagePresenter that sets its VodDao from a provider after
 * construction.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.db.VodDao;

import dagger.MembersInjector;

public final class VodPresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<VodDao> vodDaoProvider;

  public VodPresenter_MembersInjector(Provider<VodDao> vodDaoProvider) {
    assert vodDaoProvider != null;
    this.vodDaoProvider = vodDaoProvider;
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // A null instance is rejected here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A VodDao is pulled from the provider on every call; whether it is shared depends on the
    // provider's binding.
    instance.setVodDao(vodDaoProvider.get());
  }

  public static MembersInjector<MessagePresenter> create(Provider<VodDao> vodDaoProvider) {
    return new VodPresenter_MembersInjector(vodDaoProvider);
  }
}
