/*
 * Wires the message-centre screen. The Builder collects a MsgCenterModule, and initialize builds a
 * view provider from it. That provider, with the parent's shared BaseActivity provider, feeds the
 * message-centre presenter factory. inject supplies the preference and then a presenter, and
 * getUserSubcomponent returns a new UserComponent Builder bound to this instance.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MsgCenterAty;
import com.fenrelia.evvorix.di.module.MsgCenterModule;
import com.fenrelia.evvorix.mvp.contract.MsgCenterContract;
import com.fenrelia.evvorix.presenter.MsgCenterPresenter;
import com.fenrelia.evvorix.presenter.MsgCenterPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class MsgCenterComponentImpl implements MsgCenterComponent {
  final MainAppComponentImpl main;

  private Provider<MsgCenterContract.View> viewProvider;

  private Provider<MsgCenterPresenter> presenterProvider;

  private MsgCenterComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.msgCenterModule.getView());
    // Depends on viewProvider from the line above; swapping the two lines would hand the factory a
    // null provider.
    this.presenterProvider = MsgCenterPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(MsgCenterAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }

  @Override
  public UserComponent.Builder getUserSubcomponent() {
    // Returns a new Builder on each call, holding this instance as its parent.
    return new UserComponentImpl.Builder(this);
  }

  static final class Builder implements MsgCenterComponent.Builder {
    private final MainAppComponentImpl parent;

    private MsgCenterModule msgCenterModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public MsgCenterComponent.Builder module(MsgCenterModule msgCenterModule) {
      this.msgCenterModule = Preconditions.checkNotNull(msgCenterModule);
      return this;
    }

    @Override
    public MsgCenterComponent build() {
      if (msgCenterModule == null) {
        // Reached only when module() was never called, since module() itself refuses null.
        throw new IllegalStateException(MsgCenterModule.class.getCanonicalName() + " must be set");
      }
      return new MsgCenterComponentImpl(parent, this);
    }
  }
}
