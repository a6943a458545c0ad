/*
 * Wires the message-detail screen. The Builder collects a MsgDescInfoModule, and build() checks
 * that it was set. initialize pairs the module's view with the parent's shared BaseActivity
 * provider to make a SettingsPresenter provider. inject gives MsgDescInfoAty the app preference
 * and then a presenter from that provider.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MsgDescInfoAty;
import com.fenrelia.evvorix.di.module.MsgDescInfoModule;
import com.fenrelia.evvorix.mvp.contract.MsgDescContract;
import com.fenrelia.evvorix.presenter.SettingsPresenter;
import com.fenrelia.evvorix.presenter.SettingsPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class MsgDescInfoComponentImpl implements MsgDescInfoComponent {
  final MainAppComponentImpl main;

  private Provider<MsgDescContract.View> viewProvider;

  /**
   * Not cached here; each get goes through SettingsPresenterFactory with the current view and
   * BaseActivity providers.
   */
  private Provider<SettingsPresenter> presenterProvider;

  private MsgDescInfoComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module's view is read once, when the component is built, and reused for every presenter.
    this.viewProvider = InstanceFactory.create(builder.msgDescInfoModule.getView());
    this.presenterProvider = SettingsPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(MsgDescInfoAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements MsgDescInfoComponent.Builder {
    private final MainAppComponentImpl parent;

    private MsgDescInfoModule msgDescInfoModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public MsgDescInfoComponent.Builder module(MsgDescInfoModule msgDescInfoModule) {
      this.msgDescInfoModule = Preconditions.checkNotNull(msgDescInfoModule);
      return this;
    }

    @Override
    public MsgDescInfoComponent build() {
      if (msgDescInfoModule == null) {
        throw new IllegalStateException(MsgDescInfoModule.class.getCanonicalName() + " must be set");
      }
      // Creates a fresh component on each call, reading the module held at that moment.
      return new MsgDescInfoComponentImpl(parent, this);
    }
  }
}
