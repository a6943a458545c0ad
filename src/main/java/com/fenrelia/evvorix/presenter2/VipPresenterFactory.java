/*
 * Builds a VipPresenter on each get call from a fragment and a VIP package view taken from two
 * providers, as a Dagger factory. Both providers are fixed at construction, and create wraps the
 * constructor.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mvp.contract.page.VipPackageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipPresenterFactory implements Factory<VipPresenter> {
  private final Provider<BaseFragment> fragProvider;
  private final Provider<VipPackageContract.VipPackageView> viewProvider;

  public VipPresenterFactory(Provider<BaseFragment> fragProvider, Provider<VipPackageContract.VipPackageView> viewProvider) {
    // These checks exist only with assertions enabled. Without them a null provider fails later,
    // in get.
    assert fragProvider != null;
    this.fragProvider = fragProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public VipPresenter get() {
    // Each call yields a new presenter, with position -1 and an empty package code.
    return new VipPresenter(fragProvider.get(), viewProvider.get());
  }

  public static Factory<VipPresenter> create(Provider<BaseFragment> fragProvider, Provider<VipPackageContract.VipPackageView> viewProvider) {
    return new VipPresenterFactory(fragProvider, viewProvider);
  }
}
