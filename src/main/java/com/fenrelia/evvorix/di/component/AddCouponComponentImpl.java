/*
 * Wires the add-coupon screen. The builder must receive an AddCouponModule. initialize turns its
 * view into a provider and hands that, with the parent's base-activity provider, to the presenter
 * factory. inject sets the preference store and then the presenter directly on the screen.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.AddCouponAty;
import com.fenrelia.evvorix.di.module.AddCouponModule;
import com.fenrelia.evvorix.mvp.contract.CouponContract;
import com.fenrelia.evvorix.presenter.AddCouponPresenter;
import com.fenrelia.evvorix.presenter.AddCouponPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class AddCouponComponentImpl implements AddCouponComponent {
  final MainAppComponentImpl main;

  /**
   * Filled from the module during initialize and read by the presenter factory, so it must be set
   * before presenterProvider.
   */
  private Provider<CouponContract.CouponView> viewProvider;

  private Provider<AddCouponPresenter> presenterProvider;

  private AddCouponComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView is called only here, once per component, so the presenter factory always sees the
    // view the module held at build time.
    this.viewProvider = InstanceFactory.create(builder.addCouponModule.getView());
    this.presenterProvider = AddCouponPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(AddCouponAty instance) {
    // Rejects a null screen with NullPointerException before touching any provider.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference store comes from the parent graph and is applied before the presenter. Each
    // inject call asks both providers again.
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements AddCouponComponent.Builder {
    private final MainAppComponentImpl parent;

    private AddCouponModule addCouponModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public AddCouponComponent.Builder module(AddCouponModule addCouponModule) {
      this.addCouponModule = Preconditions.checkNotNull(addCouponModule);
      return this;
    }

    @Override
    public AddCouponComponent build() {
      // A missing module is reported here as IllegalStateException naming AddCouponModule, before
      // the constructor could dereference it.
      if (addCouponModule == null) {
        throw new IllegalStateException(AddCouponModule.class.getCanonicalName() + " must be set");
      }
      return new AddCouponComponentImpl(parent, this);
    }
  }
}
