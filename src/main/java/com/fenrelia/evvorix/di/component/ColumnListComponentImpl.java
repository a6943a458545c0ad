/*
 * Graph for the column-list screen. Its builder requires a ColumnListModule, but initialize
 * prepares no providers. inject only supplies the preference store from the parent graph. The
 * component also serves as parent for coupon-data child components through
 * getCouponDataSubcomponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.ColumnListAty;
import com.fenrelia.evvorix.di.module.ColumnListModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ColumnListComponentImpl implements ColumnListComponent {
  /**
   * Parent graph that holds the preference provider; child components copy this reference.
   */
  final MainAppComponentImpl main;

  private ColumnListComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(ColumnListAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // Injects only the preference store. Each call queries the parent's provider again.
    instance.injectPreference(main.app.prefProvider.get());
  }

  @Override
  public CouponDataComponent.Builder getCouponDataSubcomponent() {
    // Returns a new child builder bound to this component. The child still needs both of its
    // modules set before build.
    return new CouponDataComponentImpl.Builder(this);
  }

  static final class Builder implements ColumnListComponent.Builder {
    private final MainAppComponentImpl parent;

    private ColumnListModule columnListModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ColumnListComponent.Builder module(ColumnListModule columnListModule) {
      this.columnListModule = Preconditions.checkNotNull(columnListModule);
      return this;
    }

    @Override
    public ColumnListComponent build() {
      // The module is still mandatory: build throws IllegalStateException naming ColumnListModule
      // when it is absent.
      if (columnListModule == null) {
        throw new IllegalStateException(ColumnListModule.class.getCanonicalName() + " must be set");
      }
      return new ColumnListComponentImpl(parent, this);
    }
  }
}
