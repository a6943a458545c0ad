/*
 * Dagger factory that builds a new BindPresenter on each get(), pulling the activity and the view
 * from their providers at that moment rather than when the factory is created.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;

public final class BindPresenterFactory
  implements dagger.internal.Factory
{
  private final Provider<BaseActivity> contextProvider;
  private final Provider<BindContractView> viewProvider;
  
  public BindPresenterFactory(Provider<BaseActivity> paramProvider, Provider<BindContractView> paramProvider1)
  {
    // These assertions run only when Java assertions are enabled; otherwise a null provider is
    // accepted here.
    assert paramProvider != null;
    this.contextProvider = paramProvider;
    assert paramProvider1 != null;
    this.viewProvider = paramProvider1;
  }
  
  public static dagger.internal.Factory<BindPresenter> create(Provider<BaseActivity> paramProvider, Provider<BindContractView> paramProvider1)
  {
    return new BindPresenterFactory(paramProvider, paramProvider1);
  }
  
  public BindPresenter newInstance()
  {
    // Each call constructs a separate presenter, which registers itself with the view it was
    // given.
    return new BindPresenter(this.contextProvider.get(), this.viewProvider.get());
  }
  
  @Override
  public Object get()
  {
    return newInstance();
  }
}
