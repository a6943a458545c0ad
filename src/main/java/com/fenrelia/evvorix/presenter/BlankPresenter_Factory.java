/*
 * Dagger factory for BlankPresenter: each get() pulls an activity and a view from the two stored
 * providers and passes them to the constructor.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.follow.FollowUserView;

import dagger.internal.Factory;

public final class BlankPresenter_Factory implements Factory<BlankPresenter> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<FollowUserView> viewProvider;

  public BlankPresenter_Factory(Provider<BaseActivity> contextProvider, Provider<FollowUserView> viewProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and get() throws a NullPointerException later.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BlankPresenter get() {
    return newInstance();
  }

  public static Factory<BlankPresenter> create(Provider<BaseActivity> contextProvider, Provider<FollowUserView> viewProvider) {
    return new BlankPresenter_Factory(contextProvider, viewProvider);
  }

  public BlankPresenter newInstance() {
    // Nothing is cached, so each call builds a new presenter with freshly provided arguments.
    return new BlankPresenter(contextProvider.get(), viewProvider.get());
  }
}
