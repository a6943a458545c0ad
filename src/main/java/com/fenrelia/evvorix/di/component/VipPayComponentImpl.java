/*
 * Wires the VIP payment fragment to a coupon presenter as a child of VipComponentImpl, whose
 * app-level component it reuses. The builder needs a view module and a base-fragment module, and
 * build refuses to proceed without both. initialize turns them into providers, and inject gives
 * the fragment a presenter built from them.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.VipFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.VipFragment;
import com.fenrelia.evvorix.mvp.contract.page.CouponContract;
import com.fenrelia.evvorix.presenter2.CouponPresenterFactory;
import com.fenrelia.evvorix.presenter2.VipCouponPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class VipPayComponentImpl implements VipPayComponent {
  private final VipComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<CouponContract.CouponView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<VipCouponPresenter> presenterProvider;

  private VipPayComponentImpl(VipComponentImpl parent, Builder builder) {
    this.parent = parent;
    // The app-level component comes through the parent, so it must already be set there, which the
    // parent's constructor does.
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps one BaseFragment per component instance, so every presenter made here sees
    // the same one.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.vipFragmentModule.getView());
    // Both providers above must be assigned first, since this factory captures them. Reordering
    // would hand it nulls. The presenter provider itself is not cached by this component.
    this.presenterProvider = CouponPresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(VipFragment instance) {
    // A null fragment throws NullPointerException before a presenter is requested.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements VipPayComponent.Builder {
    private final VipComponentImpl parent;

    private VipFragmentModule vipFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(VipComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public VipPayComponent.Builder module(VipFragmentModule vipFragmentModule) {
      this.vipFragmentModule = Preconditions.checkNotNull(vipFragmentModule);
      return this;
    }

    @Override
    public VipPayComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public VipPayComponent build() {
      // The setters reject null with checkNotNull, so these checks only catch a setter that was
      // skipped. The setters may be called in either order before build.
      if (vipFragmentModule == null) {
        throw new IllegalStateException(VipFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new VipPayComponentImpl(parent, this);
    }
  }
}
