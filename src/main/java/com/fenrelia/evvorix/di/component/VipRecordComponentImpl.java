/*
 * Wires the VIP-only fragment to a shelf presenter as a child of VipOnlyComponentImpl and reuses
 * that parent's app-level component. The builder must receive a view module and a base-fragment
 * module, and build throws IllegalStateException if either is missing. The constructor builds
 * providers from the modules, and inject then hands the fragment a presenter made from the cached
 * base fragment and the view.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.VipOnlyFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.VipOnlyFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract;
import com.fenrelia.evvorix.presenter2.ShelvePresenter;
import com.fenrelia.evvorix.presenter2.ShelvePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class VipRecordComponentImpl implements VipRecordComponent {
  private final VipOnlyComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<ShelveDetailContract.ShelveDetailView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<ShelvePresenter> presenterProvider;

  private VipRecordComponentImpl(VipOnlyComponentImpl parent, Builder builder) {
    this.parent = parent;
    // Taken from the parent, whose constructor sets it before any child builder can exist.
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck, so the base fragment is created once per component instance and
    // shared by all presenters this component builds.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.vipOnlyFragmentModule.getView());
    // Has to follow the two assignments above, because the factory takes these providers as
    // inputs. Moving it earlier would give it null fields. No DoubleCheck here, so the component
    // does not hold a presenter.
    this.presenterProvider = ShelvePresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(VipOnlyFragment instance) {
    // A null fragment throws NullPointerException before any provider runs.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements VipRecordComponent.Builder {
    private final VipOnlyComponentImpl parent;

    private VipOnlyFragmentModule vipOnlyFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(VipOnlyComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public VipRecordComponent.Builder module(VipOnlyFragmentModule vipOnlyFragmentModule) {
      this.vipOnlyFragmentModule = Preconditions.checkNotNull(vipOnlyFragmentModule);
      return this;
    }

    @Override
    public VipRecordComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public VipRecordComponent build() {
      // Only a setter that was never called reaches these checks, because both setters already
      // reject null. Either setter may run first.
      if (vipOnlyFragmentModule == null) {
        throw new IllegalStateException(VipOnlyFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new VipRecordComponentImpl(parent, this);
    }
  }
}
