/*
 * Wires the mine fragment beneath the main activity component. The Builder needs a
 * MineFragmentModule and a BaseFragmentModule. initialize turns them into a cached BaseFragment
 * provider and a view provider, and both feed FavoritePresenterFactory2. inject sets only the
 * presenter on MineFragment, with no preference. The activity-level component is taken over from
 * the parent's main field.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.MineFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract;
import com.fenrelia.evvorix.presenter2.FavoritePresenterFactory2;
import com.fenrelia.evvorix.presenter2.UpdatePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class PayComponentImpl implements PayComponent {
  private final MainComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<PlayStateContract.PlayStateView> viewProvider;

  /**
   * DoubleCheck-wrapped in initialize, so the first BaseFragment obtained is reused for the life
   * of this component.
   */
  Provider<BaseFragment> baseFragmentProvider;

  private Provider<UpdatePresenter> presenterProvider;

  private PayComponentImpl(MainComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be created before the presenter line, which reads this field.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.mineFragmentModule.getView());
    this.presenterProvider = FavoritePresenterFactory2.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(MineFragment instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The presenter is fetched at injection time, so a later inject on the same component goes
    // through the provider again.
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements PayComponent.Builder {
    private final MainComponentImpl parent;

    private MineFragmentModule mineFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(MainComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public PayComponent.Builder module(MineFragmentModule mineFragmentModule) {
      this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
      return this;
    }

    @Override
    public PayComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public PayComponent build() {
      // mineFragmentModule is checked first, so a Builder with neither module set reports
      // MineFragmentModule.
      if (mineFragmentModule == null) {
        throw new IllegalStateException(MineFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new PayComponentImpl(parent, this);
    }
  }
}
