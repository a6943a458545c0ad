package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.history.HistoryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a HistoryView to Dagger by reading HistoryViewModule's stored view on each get call.
 */
public final class HistoryViewProvidesFactory implements Factory<HistoryView> {
  private final HistoryViewModule module;

  public HistoryViewProvidesFactory(HistoryViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryView get() {
    // A null view in the module makes this throw NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryView> create(HistoryViewModule module) {
    return new HistoryViewProvidesFactory(module);
  }
}
