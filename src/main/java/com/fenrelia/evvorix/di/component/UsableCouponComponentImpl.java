/*
 * Wires a UsableCouponAty screen to a CouponPresenter2. A required UsableCouponModule supplies the
 * view once at build time, and CouponPresenterFactory2 combines it with the parent's base activity
 * provider. Each inject sets a preference object from the application graph and a presenter on the
 * activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.UsableCouponAty;
import com.fenrelia.evvorix.di2.UsableCouponModule;
import com.fenrelia.evvorix.mvp.contract.CouponContract;
import com.fenrelia.evvorix.presenter.CouponPresenter2;
import com.fenrelia.evvorix.presenter.CouponPresenterFactory2;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class UsableCouponComponentImpl implements UsableCouponComponent {
  final MainAppComponentImpl main;

  /**
   * Holds the UsableCouponView captured from the module.
   */
  private Provider<CouponContract.UsableCouponView> viewProvider;

  private Provider<CouponPresenter2> presenterProvider;

  private UsableCouponComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.usableCouponModule.getView());
    // Placed after viewProvider so the factory is given a non-null provider reference.
    this.presenterProvider = CouponPresenterFactory2.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(UsableCouponAty instance) {
    // Rejects a null activity before requesting any dependency.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements UsableCouponComponent.Builder {
    private final MainAppComponentImpl parent;

    private UsableCouponModule usableCouponModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UsableCouponComponent.Builder module(UsableCouponModule usableCouponModule) {
      // Null is rejected at the call; a repeated call keeps the last module.
      this.usableCouponModule = Preconditions.checkNotNull(usableCouponModule);
      return this;
    }

    @Override
    public UsableCouponComponent build() {
      // build fails with IllegalStateException without the module, since initialize reads it
      // directly.
      if (usableCouponModule == null) {
        throw new IllegalStateException(UsableCouponModule.class.getCanonicalName() + " must be set");
      }
      return new UsableCouponComponentImpl(parent, this);
    }
  }
}
