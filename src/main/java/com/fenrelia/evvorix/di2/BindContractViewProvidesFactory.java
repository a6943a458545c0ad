package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BindContractView to Dagger by asking BindContractViewModule for its stored view on
 * every get call, and rejects a null view.
 */
public final class BindContractViewProvidesFactory implements Factory<BindContractView> {
  private final BindContractViewModule module;

  public BindContractViewProvidesFactory(BindContractViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BindContractView get() {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindContractView> create(BindContractViewModule module) {
    return new BindContractViewProvidesFactory(module);
  }
}
