/*
 * Dagger factory for ProfilePresenter. create wraps the two providers, and each get() builds a new
 * presenter from values fetched from them at call time.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;

public final class ProfilePresenterFactory2
  implements dagger.internal.Factory
{
  private final Provider<BaseActivity> contextProvider;
  private final Provider<ChooseVideoView> viewProvider;
  
  public ProfilePresenterFactory2(Provider<BaseActivity> paramProvider, Provider<ChooseVideoView> paramProvider1)
  {
    // These assertions run only when Java assertions are enabled; otherwise null providers are
    // stored without a check.
    assert paramProvider != null;
    this.contextProvider = paramProvider;
    assert paramProvider1 != null;
    this.viewProvider = paramProvider1;
  }
  
  public static dagger.internal.Factory<ProfilePresenter> create(Provider<BaseActivity> paramProvider, Provider<ChooseVideoView> paramProvider1)
  {
    return new ProfilePresenterFactory2(paramProvider, paramProvider1);
  }
  
  public ProfilePresenter newInstance()
  {
    // Each call creates a separate presenter, which registers itself with the view fetched here.
    return new ProfilePresenter(this.contextProvider.get(), this.viewProvider.get());
  }
  
  @Override
  public Object get()
  {
    return newInstance();
  }
}
