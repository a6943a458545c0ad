/*
 * Child graph for the display-item fragment, created from a DisPlayComponentImpl. The builder must
 * receive a DisplayItemModule for the view and a BaseFragmentModule for the base fragment.
 * initialize first memoizes the base-fragment provider, then wraps the view, then builds the shelf
 * presenter factory from both. inject sets that presenter on the fragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.DisplayItemModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.DisplayItemFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract;
import com.fenrelia.evvorix.presenter2.ShelfPresenter;
import com.fenrelia.evvorix.presenter2.ShelfPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DataComponentImpl implements DataComponent {
  /**
   * The display component that created this child.
   */
  private final DisPlayComponentImpl parent;

  /**
   * Copied from the parent, so this child and the display component share one parent graph.
   */
  final MainAppComponentImpl main;

  private Provider<ShelveAssetContract.ShelveAssetView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<ShelfPresenter> presenterProvider;

  private DataComponentImpl(DisPlayComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck, so the base fragment is resolved once per child component. For
    // example, three presenter lookups on one component all receive the same fragment.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    // Must be assigned, like the line above, before the presenter factory captures these fields.
    this.viewProvider = InstanceFactory.create(builder.displayItemModule.getView());
    this.presenterProvider = ShelfPresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(DisplayItemFragment instance) {
    // A null fragment triggers NullPointerException before the presenter is requested.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // Only the presenter is injected; this child sets no preference store.
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements DataComponent.Builder {
    private final DisPlayComponentImpl parent;

    private DisplayItemModule displayItemModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(DisPlayComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public DataComponent.Builder module(DisplayItemModule displayItemModule) {
      this.displayItemModule = Preconditions.checkNotNull(displayItemModule);
      return this;
    }

    @Override
    public DataComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public DataComponent build() {
      // DisplayItemModule is checked before BaseFragmentModule, so with both missing the exception
      // names the former. Both must be present because initialize reads each of them.
      if (displayItemModule == null) {
        throw new IllegalStateException(DisplayItemModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DataComponentImpl(parent, this);
    }
  }
}
