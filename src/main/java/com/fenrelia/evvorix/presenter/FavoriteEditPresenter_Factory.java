/*
 * Dagger factory for FavoriteEditPresenter: each get() draws an activity and a FavoriteEditView
 * from the providers and constructs a new presenter.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.favorite.FavoriteEditView;

import dagger.internal.Factory;

public final class FavoriteEditPresenter_Factory implements Factory<FavoriteEditPresenter> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<FavoriteEditView> viewProvider;

  public FavoriteEditPresenter_Factory(Provider<BaseActivity> contextProvider, Provider<FavoriteEditView> viewProvider) {
    // Only enforced with JVM assertions enabled; without them a null provider is accepted here and
    // throws on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FavoriteEditPresenter get() {
    return newInstance();
  }

  public static Factory<FavoriteEditPresenter> create(Provider<BaseActivity> contextProvider, Provider<FavoriteEditView> viewProvider) {
    return new FavoriteEditPresenter_Factory(contextProvider, viewProvider);
  }

  public FavoriteEditPresenter newInstance() {
    // Builds a new instance each time, and the presenter sets itself on the view that was provided
    // for that call.
    return new FavoriteEditPresenter(contextProvider.get(), viewProvider.get());
  }
}
