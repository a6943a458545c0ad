/*
 * Builds a MsgCenterPresenter from a fragment and a message-center view supplied by providers. It
 * then passes the new instance through a members injector before returning it, so injected fields
 * are filled before any caller sees the presenter. The injector and both providers are fixed at
 * construction, and create is a static shortcut for the constructor.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.MsgCenterContract;

import com.fenrelia.evvorix.mvp.presenter.page.MsgCenterPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VodPresenterFactory implements Factory<MsgCenterPresenter> {
  private final MembersInjector<MsgCenterPresenter> membersInjector;
  private final Provider<BaseFragment> fragProvider;
  private final Provider<MsgCenterContract.MsgCenterView> viewProvider;

  public VodPresenterFactory(
      MembersInjector<MsgCenterPresenter> membersInjector,
      Provider<BaseFragment> fragProvider,
      Provider<MsgCenterContract.MsgCenterView> viewProvider) {  
    // The asserts guard all three dependencies, but only when assertions are enabled. Otherwise a
    // null one is stored and fails when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragProvider != null;
    this.fragProvider = fragProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MsgCenterPresenter get() {
    // Injection runs after construction, so fields the injector sets are still unset while the
    // MsgCenterPresenter constructor runs. The constructor cannot use them.
    return MembersInjectors.injectMembers(membersInjector, new MsgCenterPresenter(fragProvider.get(), viewProvider.get()));
  }

  public static Factory<MsgCenterPresenter> create(
      MembersInjector<MsgCenterPresenter> membersInjector,
      Provider<BaseFragment> fragProvider,
      Provider<MsgCenterContract.MsgCenterView> viewProvider) {
    return new VodPresenterFactory(membersInjector, fragProvider, viewProvider);
  }
}
