/*
 * Builds the presenter graph for the VIP activity under the app-level component and opens two
 * child components that take this component as their parent. The builder needs one view module.
 * initialize chains the view, presenter and members injector, and inject hands the whole job to
 * that injector.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.VipModule;
import com.fenrelia.evvorix.mine.activity.VipAty;
import com.fenrelia.evvorix.mine.activity.VipAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.MineContract;
import com.fenrelia.evvorix.presenter.MinePresenter;
import com.fenrelia.evvorix.presenter.MinePresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class VipComponentImpl implements VipComponent {
  /**
   * VipPayComponentImpl reads this as parent.main. The constructor sets it before initialize runs,
   * so the child builders always find it set.
   */
  final MainAppComponentImpl main;

  private Provider<MineContract.View> viewProvider;

  private Provider<MinePresenter> presenterProvider;

  private MembersInjector<VipAty> vipAtyMembersInjector;

  private VipComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.vipModule.getView());
    // The activity comes from the app component's baseActivityProvider, and viewProvider must
    // already exist because it is passed in here.
    this.presenterProvider = MinePresenter_Factory.create(main.baseActivityProvider, viewProvider);
    // The injector gets both the preference provider and the presenter provider, so inject needs
    // nothing but a call to injectMembers.
    this.vipAtyMembersInjector = VipAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(VipAty instance) {
    vipAtyMembersInjector.injectMembers(instance);
  }

  @Override
  public VipPayComponent.Builder getVipPaySubcomponent() {
    // Each call returns a new builder bound to this component, which the child uses to reach the
    // app-level component.
    return new VipPayComponentImpl.Builder(this);
  }

  @Override
  public TaskComponent.Builder getTaskSubcomponent() {
    return new TaskComponentImpl.Builder(this);
  }

  static final class Builder implements VipComponent.Builder {
    private final MainAppComponentImpl parent;

    private VipModule vipModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public VipComponent.Builder module(VipModule vipModule) {
      this.vipModule = Preconditions.checkNotNull(vipModule);
      return this;
    }

    @Override
    public VipComponent build() {
      // module rejects null, so this check only catches a builder whose module was never set.
      if (vipModule == null) {
        throw new IllegalStateException(VipModule.class.getCanonicalName() + " must be set");
      }
      return new VipComponentImpl(parent, this);
    }
  }
}
