/*
 * Wires a UserInfoFragment to a MsgCenterPresenter, as a child of MsgCenterComponentImpl. Two
 * modules are required: a BaseFragmentModule, whose fragment is cached after first use, and a
 * UserInfoItemFragModule, whose view is captured once. initialize feeds both, plus a members
 * injector over the app's vodDaoProvider, to VodPresenterFactory. inject then hands the fragment
 * the resulting presenter. App-level providers are reached through main, copied from the parent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.di2.UserInfoItemFragModule;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.UserInfoFragment;
import com.fenrelia.evvorix.mvp.contract.page.MsgCenterContract;
import com.fenrelia.evvorix.mvp.presenter.page.MsgCenterPresenter;
import com.fenrelia.evvorix.presenter2.VodPresenterFactory;
import com.fenrelia.evvorix.presenter2.VodPresenterMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class UserComponentImpl implements UserComponent {
  /**
   * The component this one was created from; main is taken from it at construction.
   */
  private final MsgCenterComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<MsgCenterContract.MsgCenterView> viewProvider;

  /**
   * DoubleCheck-wrapped, so the first get builds the fragment from the module and later calls
   * return that same object.
   */
  Provider<BaseFragment> baseFragmentProvider;

  private Provider<MsgCenterPresenter> presenterProvider;

  private UserComponentImpl(MsgCenterComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both the fragment and view providers must be assigned before the presenter provider is
    // built, since the factory keeps the references it receives.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.userInfoItemFragModule.getView());
    // The provider yields MsgCenterPresenter although the factory and members injector carry Vod
    // names; the injector draws on the app's vodDaoProvider.
    this.presenterProvider = VodPresenterFactory.create(VodPresenterMembersInjector.create(main.app.vodDaoProvider), baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(UserInfoFragment instance) {
    // A null fragment throws NullPointerException here; unlike the activity components, no
    // preference object is injected for this fragment.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements UserComponent.Builder {
    private final MsgCenterComponentImpl parent;

    private UserInfoItemFragModule userInfoItemFragModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(MsgCenterComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UserComponent.Builder module(UserInfoItemFragModule userInfoItemFragModule) {
      this.userInfoItemFragModule = Preconditions.checkNotNull(userInfoItemFragModule);
      return this;
    }

    @Override
    public UserComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      // Second required module; null is rejected with NullPointerException at the call.
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public UserComponent build() {
      // Checked before BaseFragmentModule, so with both missing the message names
      // UserInfoItemFragModule.
      if (userInfoItemFragModule == null) {
        throw new IllegalStateException(UserInfoItemFragModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new UserComponentImpl(parent, this);
    }
  }
}
