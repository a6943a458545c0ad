/*
 * Dagger factory that builds a VersionPresenter from an activity provider and a version-view
 * provider. Each get() asks both providers once and returns a new presenter, so nothing is cached
 * here. create() is a static entry point that only wraps the constructor.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.VersionContract;

import dagger.internal.Factory;

public final class HistoryPresenterFactory2 implements Factory<VersionPresenter> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<VersionContract.VersionView> viewProvider;

  /**
   * These null checks are Java asserts, so they run only when assertions are enabled.
   */
  public HistoryPresenterFactory2(Provider<BaseActivity> contextProvider, Provider<VersionContract.VersionView> viewProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public VersionPresenter get() {
    return new VersionPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<VersionPresenter> create(Provider<BaseActivity> contextProvider, Provider<VersionContract.VersionView> viewProvider) {
    return new HistoryPresenterFactory2(contextProvider, viewProvider);
  }
}
