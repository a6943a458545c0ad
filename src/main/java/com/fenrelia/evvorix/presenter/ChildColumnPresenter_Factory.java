/*
 * Dagger factory for ChildColumnPresenter2: each get() pulls an activity and a ChildColumnView
 * from the stored providers and constructs a new presenter.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.childcolumn.ChildColumnView;

import dagger.internal.Factory;

public final class ChildColumnPresenter_Factory implements Factory<ChildColumnPresenter2> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<ChildColumnView> viewProvider;

  public ChildColumnPresenter_Factory(Provider<BaseActivity> contextProvider, Provider<ChildColumnView> viewProvider) {
    // These checks run only when JVM assertions are enabled; with assertions off, a null provider
    // fails later, on get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChildColumnPresenter2 get() {
    return newInstance();
  }

  public static Factory<ChildColumnPresenter2> create(Provider<BaseActivity> contextProvider, Provider<ChildColumnView> viewProvider) {
    return new ChildColumnPresenter_Factory(contextProvider, viewProvider);
  }

  public ChildColumnPresenter2 newInstance() {
    // Nothing is cached: every call constructs a separate presenter instance.
    return new ChildColumnPresenter2(contextProvider.get(), viewProvider.get());
  }
}
