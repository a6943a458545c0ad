package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.search.SearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SearchView to Dagger by reading SearchViewModule's stored view on each get call.
 */
public final class SearchViewProvidesFactory implements Factory<SearchView> {
  private final SearchViewModule module;

  public SearchViewProvidesFactory(SearchViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchView get() {
    // A null view in the module makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchView> create(SearchViewModule module) {
    return new SearchViewProvidesFactory(module);
  }
}
