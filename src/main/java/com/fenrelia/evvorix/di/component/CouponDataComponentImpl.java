/*
 * Child graph for the coupon-data fragment, created under a ColumnListComponentImpl. The builder
 * needs a CouponDataModule for the view and a BaseFragmentModule for the base fragment. initialize
 * wraps the base fragment in a memoizing provider and the view in an instance provider, then feeds
 * both into the presenter factory. inject hands the resulting presenter to the fragment through
 * injectPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.CouponDataModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.CouponDataFragment;
import com.fenrelia.evvorix.mvp.contract.live.LiveChannelView;
import com.fenrelia.evvorix.presenter2.ColumnListPresenter;
import com.fenrelia.evvorix.presenter2.HomePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class CouponDataComponentImpl implements CouponDataComponent {
  /**
   * The column-list component that created this child.
   */
  private final ColumnListComponentImpl parent;

  /**
   * Taken from the parent's main field, so this child and its parent reach the same parent graph.
   */
  final MainAppComponentImpl main;

  private Provider<LiveChannelView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<ColumnListPresenter> presenterProvider;

  private CouponDataComponentImpl(ColumnListComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the BaseFragment lookup run at most once per child component. The
    // presenter factory therefore always receives the same fragment from this graph.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    // Both this and the memoized provider above must be set before the presenter factory, which
    // captures them when created.
    this.viewProvider = InstanceFactory.create(builder.couponDataModule.getView());
    this.presenterProvider = HomePresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(CouponDataFragment instance) {
    // Fails with NullPointerException for a null fragment before the presenter provider is used.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // Only a presenter is injected here; no preference store is set on this fragment.
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements CouponDataComponent.Builder {
    private final ColumnListComponentImpl parent;

    private CouponDataModule couponDataModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(ColumnListComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public CouponDataComponent.Builder module(CouponDataModule couponDataModule) {
      this.couponDataModule = Preconditions.checkNotNull(couponDataModule);
      return this;
    }

    @Override
    public CouponDataComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public CouponDataComponent build() {
      // The view module is checked first, so with both modules missing the message names
      // CouponDataModule. The base-fragment module is checked second, and both must be present
      // before the constructor reads them.
      if (couponDataModule == null) {
        throw new IllegalStateException(CouponDataModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new CouponDataComponentImpl(parent, this);
    }
  }
}
