/*
 * Dagger factory for UserCouponPresenter: each get() pulls an activity and a CouponView from the
 * providers and builds a new presenter.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.coupon.CouponView;

import dagger.internal.Factory;

public final class UserCouponPresenter_Factory implements Factory<UserCouponPresenter> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<CouponView> viewProvider;

  public UserCouponPresenter_Factory(Provider<BaseActivity> contextProvider, Provider<CouponView> viewProvider) {
    // Takes effect only under JVM assertions; otherwise a null provider is stored and the failure
    // moves to get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserCouponPresenter get() {
    return newInstance();
  }

  public static Factory<UserCouponPresenter> create(Provider<BaseActivity> contextProvider, Provider<CouponView> viewProvider) {
    return new UserCouponPresenter_Factory(contextProvider, viewProvider);
  }

  public UserCouponPresenter newInstance() {
    // No instance is reused; each call creates and links a new presenter to the provided view.
    return new UserCouponPresenter(contextProvider.get(), viewProvider.get());
  }
}
