/*
 * Dagger factory that builds a MessagePresenter in two steps. It constructs the presenter from a
 * provided activity and FansContractView, then passes the new object through the stored
 * MembersInjector so that its member injection runs before the object is returned. Each get()
 * repeats both steps.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.fans.FansContractView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VodPresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> vodPresenterInjector;
  private final Provider<BaseActivity> contextProvider;
  private final Provider<FansContractView> viewProvider;

  public VodPresenter_Factory(MembersInjector<MessagePresenter> vodPresenterInjector, Provider<BaseActivity> contextProvider, Provider<FansContractView> viewProvider) {
    // These checks run only with JVM assertions enabled, so nulls are otherwise caught only when
    // get() runs.
    assert vodPresenterInjector != null;
    this.vodPresenterInjector = vodPresenterInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagePresenter get() {
    return newInstance();
  }

  public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> vodPresenterInjector, Provider<BaseActivity> contextProvider, Provider<FansContractView> viewProvider) {
    return new VodPresenter_Factory(vodPresenterInjector, contextProvider, viewProvider);
  }

  public MessagePresenter newInstance() {
    // Member injection runs after the constructor, so the constructor cannot see injected members.
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(vodPresenterInjector, new MessagePresenter(contextProvider.get(), viewProvider.get()));
  }
}
