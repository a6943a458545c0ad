/*
 * Gives the VIP-only activity its preference store and a presenter, and opens the VipRecord child
 * component. The builder must receive one view module before build. initialize makes a provider of
 * the module's view and builds the presenter provider from it and the app component's base
 * activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.VipOnlyAty;
import com.fenrelia.evvorix.di.module.VipOnlyModule;
import com.fenrelia.evvorix.mvp.contract.VipOnlyContract;
import com.fenrelia.evvorix.presenter.VipCenterPresenter;
import com.fenrelia.evvorix.presenter.VipCenterPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class VipOnlyComponentImpl implements VipOnlyComponent {
  final MainAppComponentImpl main;

  private Provider<VipOnlyContract.VipOnlyView> viewProvider;

  private Provider<VipCenterPresenter> presenterProvider;

  private VipOnlyComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.vipOnlyModule.getView());
    // Depends on viewProvider from the line above. The presenter provider is not wrapped in
    // DoubleCheck, so this component caches nothing for it.
    this.presenterProvider = VipCenterPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(VipOnlyAty instance) {
    // A null activity throws NullPointerException before either value is fetched.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference is fetched from the app-level provider on every inject call and is not held
    // by this component.
    instance.injectPreference(main.app.prefProvider.get());
    instance.setPresenter(presenterProvider.get());
  }

  @Override
  public VipRecordComponent.Builder getVipRecordSubcomponent() {
    // The child reads main from this component, so it shares the same app-level component.
    return new VipRecordComponentImpl.Builder(this);
  }

  static final class Builder implements VipOnlyComponent.Builder {
    private final MainAppComponentImpl parent;

    private VipOnlyModule vipOnlyModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public VipOnlyComponent.Builder module(VipOnlyModule vipOnlyModule) {
      this.vipOnlyModule = Preconditions.checkNotNull(vipOnlyModule);
      return this;
    }

    @Override
    public VipOnlyComponent build() {
      if (vipOnlyModule == null) {
        // module rejects null, so this check only fires when module was never called.
        throw new IllegalStateException(VipOnlyModule.class.getCanonicalName() + " must be set");
      }
      return new VipOnlyComponentImpl(parent, this);
    }
  }
}
