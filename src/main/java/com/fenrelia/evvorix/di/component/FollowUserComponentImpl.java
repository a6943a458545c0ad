/*
 * Wires the follow-user screen. The Builder collects a FollowUserModule, and build() checks it and
 * creates this component. initialize turns the module's view into a provider that, with the
 * parent's shared BaseActivity provider, feeds the BlankPresenter factory. inject gives the
 * activity the app preference and then a presenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.FollowUserAty;
import com.fenrelia.evvorix.di.module.FollowUserModule;
import com.fenrelia.evvorix.mvp.contract.follow.FollowUserView;
import com.fenrelia.evvorix.presenter.BlankPresenter;
import com.fenrelia.evvorix.presenter.BlankPresenter_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class FollowUserComponentImpl implements FollowUserComponent {
  final MainAppComponentImpl main;

  private Provider<FollowUserView> viewProvider;

  private Provider<BlankPresenter> presenterProvider;

  private FollowUserComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.followUserModule.getView());
    // Not wrapped in DoubleCheck, so this class keeps no presenter of its own; whether each inject
    // gets a new one depends on the factory.
    this.presenterProvider = BlankPresenter_Factory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(FollowUserAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements FollowUserComponent.Builder {
    private final MainAppComponentImpl parent;

    private FollowUserModule followUserModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public FollowUserComponent.Builder module(FollowUserModule followUserModule) {
      // A null module is rejected at once with a NullPointerException, and calling module() again
      // replaces the earlier module.
      this.followUserModule = Preconditions.checkNotNull(followUserModule);
      return this;
    }

    @Override
    public FollowUserComponent build() {
      if (followUserModule == null) {
        throw new IllegalStateException(FollowUserModule.class.getCanonicalName() + " must be set");
      }
      return new FollowUserComponentImpl(parent, this);
    }
  }
}
