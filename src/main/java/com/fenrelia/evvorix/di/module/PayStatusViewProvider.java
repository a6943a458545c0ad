/*
 * Supplies the PayStatusView held by a PayStatusViewModule, reading getView anew on each get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.PayStatusContract.PayStatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayStatusViewProvider implements Factory<PayStatusView> {
  private final PayStatusViewModule module;

  public PayStatusViewProvider(PayStatusViewModule module) {
    // Checked only when assertions are enabled; a null module otherwise surfaces at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PayStatusView get() {
    // A null view becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new provider per call; nothing is cached.
   */
  public static Factory<PayStatusView> create(PayStatusViewModule module) {
    return new PayStatusViewProvider(module);
  }
}
