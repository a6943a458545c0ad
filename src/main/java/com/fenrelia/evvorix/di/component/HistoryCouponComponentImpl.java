/*
 * Wires the history-coupon screen. The Builder collects an OrderViewModule through setModule, and
 * build() creates this component, whose initialize wraps the module's view in a provider. inject
 * only supplies the app preference to the activity; no presenter is set here.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.HistoryCouponAty;
import com.fenrelia.evvorix.di.module.OrderViewModule;
import com.fenrelia.evvorix.mvp.contract.OrderContract;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class HistoryCouponComponentImpl implements HistoryCouponComponent {
  final MainAppComponentImpl main;

  private Provider<OrderContract.OrderView> viewProvider;

  private HistoryCouponComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.orderViewModule.getView());
  }

  @Override
  public void inject(HistoryCouponAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference is fetched from the app component's provider on each inject call, not stored
    // by this component.
    instance.injectPreference(main.app.prefProvider.get());
  }

  static final class Builder implements HistoryCouponComponent.HistoryCouponComponentBuilder {
    private final MainAppComponentImpl parent;

    private OrderViewModule orderViewModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public HistoryCouponComponent.HistoryCouponComponentBuilder setModule(OrderViewModule orderViewModule) {
      this.orderViewModule = Preconditions.checkNotNull(orderViewModule);
      return this;
    }

    @Override
    public HistoryCouponComponent build() {
      // Building without setModule fails here, with the module's canonical class name in the
      // message.
      if (orderViewModule == null) {
        throw new IllegalStateException(OrderViewModule.class.getCanonicalName() + " must be set");
      }
      return new HistoryCouponComponentImpl(parent, this);
    }
  }
}
