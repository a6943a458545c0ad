/*
 * Wires a TvPackageFragment to a VipPresenter, as a child of the Vip component. It needs two
 * modules: a BaseFragmentModule, whose fragment is cached after first use, and a SvipFragModule,
 * whose view is captured at build time. initialize chains them in dependency order into a
 * presenter provider and a members injector. inject delegates the whole fragment setup to that
 * injector. The application graph is reached through the main field copied from the parent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.di2.SvipFragModule;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.TvPackageFragment;
import com.fenrelia.evvorix.fragment.TvPackageFragmentMembersInjector;
import com.fenrelia.evvorix.mvp.contract.page.VipPackageContract;
import com.fenrelia.evvorix.presenter2.VipPresenter;
import com.fenrelia.evvorix.presenter2.VipPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class TaskComponentImpl implements TaskComponent {
  /**
   * The Vip component this one was built from; main is taken from it at construction.
   */
  private final VipComponentImpl parent;

  /**
   * Copied from the parent so app-level providers are reachable without going through the Vip
   * component.
   */
  final MainAppComponentImpl main;

  private Provider<VipPackageContract.VipPackageView> viewProvider;

  /**
   * Wrapped in DoubleCheck, so the module's fragment is produced on the first get and the same
   * instance is returned afterwards.
   */
  Provider<BaseFragment> baseFragmentProvider;

  private Provider<VipPresenter> presenterProvider;

  private MembersInjector<TvPackageFragment> tvPackageFragmentMembersInjector;

  private TaskComponentImpl(VipComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: both baseFragmentProvider and viewProvider must exist before the presenter
    // factory is created, and the presenter provider must exist before the members injector,
    // because each step captures the earlier fields' current values.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.svipFragModule.getView());
    this.presenterProvider = VipPresenterFactory.create(baseFragmentProvider, viewProvider);
    this.tvPackageFragmentMembersInjector = TvPackageFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TvPackageFragment instance) {
    // All member injection, including any null handling, is left to the injector created in
    // initialize.
    tvPackageFragmentMembersInjector.injectMembers(instance);
  }

  static final class Builder implements TaskComponent.Builder {
    private final VipComponentImpl parent;

    private SvipFragModule svipFragModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(VipComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public TaskComponent.Builder module(SvipFragModule svipFragModule) {
      this.svipFragModule = Preconditions.checkNotNull(svipFragModule);
      return this;
    }

    @Override
    public TaskComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      // The second required module; null is rejected with NullPointerException at the call.
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public TaskComponent build() {
      // Both modules are required and are checked in this order, so when both are missing the
      // message names SvipFragModule.
      if (svipFragModule == null) {
        throw new IllegalStateException(SvipFragModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new TaskComponentImpl(parent, this);
    }
  }
}
