package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.home.HomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a HomeView to Dagger by reading HomeViewModule's stored view on each get call.
 */
public final class HomeViewProvidesFactory implements Factory<HomeView> {
  private final HomeViewModule module;

  public HomeViewProvidesFactory(HomeViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeView get() {
    // A null view in the module makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeView> create(HomeViewModule module) {
    return new HomeViewProvidesFactory(module);
  }
}
