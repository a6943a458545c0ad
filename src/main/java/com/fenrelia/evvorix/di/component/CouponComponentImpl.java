/*
 * Wires the user-coupon screen. The builder requires a CouponModule. initialize wraps the module's
 * view and passes it, with the parent's base-activity provider, to the user-coupon presenter
 * factory. inject sets the preference store and then the presenter directly on the screen.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.CouponAty;
import com.fenrelia.evvorix.di.module.CouponModule;
import com.fenrelia.evvorix.mvp.contract.coupon.CouponView;
import com.fenrelia.evvorix.presenter.UserCouponPresenter;
import com.fenrelia.evvorix.presenter.UserCouponPresenter_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class CouponComponentImpl implements CouponComponent {
  final MainAppComponentImpl main;

  /**
   * Holds the module's view; the presenter factory reads it, so it is assigned first.
   */
  private Provider<CouponView> viewProvider;

  private Provider<UserCouponPresenter> presenterProvider;

  private CouponComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView is called once, when the component is constructed, and the same object is served
    // afterwards.
    this.viewProvider = InstanceFactory.create(builder.couponModule.getView());
    this.presenterProvider = UserCouponPresenter_Factory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(CouponAty instance) {
    // A null screen is rejected with NullPointerException before any lookup.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference store is applied before the presenter. Both providers are queried again on
    // every inject call.
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements CouponComponent.Builder {
    private final MainAppComponentImpl parent;

    private CouponModule couponModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public CouponComponent.Builder module(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    @Override
    public CouponComponent build() {
      // build fails with IllegalStateException naming CouponModule when module was never called;
      // otherwise each call creates an independent component.
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      return new CouponComponentImpl(parent, this);
    }
  }
}
