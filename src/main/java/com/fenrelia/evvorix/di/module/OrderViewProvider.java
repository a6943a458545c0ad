/*
 * Supplies the OrderView held by an OrderViewModule, calling getView again on every get.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.OrderContract.OrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderViewProvider implements Factory<OrderView> {
  private final OrderViewModule module;

  public OrderViewProvider(OrderViewModule module) {
    // Enforced only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderView get() {
    // Rejects a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderView> create(OrderViewModule module) {
    return new OrderViewProvider(module);
  }
}
