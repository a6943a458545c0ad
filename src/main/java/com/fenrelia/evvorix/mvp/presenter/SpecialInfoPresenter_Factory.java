/*
 * Dagger factory for SpecialInfoPresenter: get() takes an activity and a view from its two
 * providers and builds a new presenter on each call, whose constructor registers it on that view.
 */
package com.fenrelia.evvorix.mvp.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SpecialInfoContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpecialInfoPresenter_Factory implements Factory<SpecialInfoPresenter> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<SpecialInfoContract.View> viewProvider;

  public SpecialInfoPresenter_Factory(
      Provider<BaseActivity> contextProvider, Provider<SpecialInfoContract.View> viewProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, inside
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SpecialInfoPresenter get() {
    return new SpecialInfoPresenter(contextProvider.get(), viewProvider.get());
  }

  public static Factory<SpecialInfoPresenter> create(
      Provider<BaseActivity> contextProvider, Provider<SpecialInfoContract.View> viewProvider) {
    return new SpecialInfoPresenter_Factory(contextProvider, viewProvider);
  }
}
