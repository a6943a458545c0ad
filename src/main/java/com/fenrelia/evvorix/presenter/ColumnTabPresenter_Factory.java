/*
 * Dagger factory for ColumnTabPresenter2: each get() takes an activity and a ColumnTabView from
 * the providers and builds a new presenter.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.columntab.ColumnTabView;

import dagger.internal.Factory;

public final class ColumnTabPresenter_Factory implements Factory<ColumnTabPresenter2> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<ColumnTabView> viewProvider;

  public ColumnTabPresenter_Factory(Provider<BaseActivity> contextProvider, Provider<ColumnTabView> viewProvider) {
    // These assertions are skipped unless the JVM runs with assertions enabled, so null providers
    // otherwise surface only when get() is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ColumnTabPresenter2 get() {
    return newInstance();
  }

  public static Factory<ColumnTabPresenter2> create(Provider<BaseActivity> contextProvider, Provider<ColumnTabView> viewProvider) {
    return new ColumnTabPresenter_Factory(contextProvider, viewProvider);
  }

  public ColumnTabPresenter2 newInstance() {
    // No caching: each call yields a distinct presenter, which registers itself with the supplied
    // view.
    return new ColumnTabPresenter2(contextProvider.get(), viewProvider.get());
  }
}
