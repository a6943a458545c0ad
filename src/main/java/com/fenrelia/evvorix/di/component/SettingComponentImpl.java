/*
 * Wires a SettingAty from a SettingModule and the parent MainAppComponentImpl. After build()
 * confirms the module, initialize() makes a fixed SettingView provider and a SettingPresenter
 * provider from the parent's baseActivityProvider and that view. It also makes a
 * SettingAtyMembersInjector that pairs the presenter with the app's preference provider. inject()
 * hands the activity to that injector.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.SettingModule;
import com.fenrelia.evvorix.mine.activity.SettingAty;
import com.fenrelia.evvorix.mine.activity.SettingAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.SettingContract;
import com.fenrelia.evvorix.presenter.SettingPresenter;
import com.fenrelia.evvorix.presenter.SettingPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SettingComponentImpl implements SettingComponent {
  /**
   * Parent graph that supplies baseActivityProvider and app.prefProvider to initialize().
   */
  final MainAppComponentImpl main;

  private Provider<SettingContract.SettingView> viewProvider;

  private Provider<SettingPresenter> presenterProvider;

  private MembersInjector<SettingAty> settingAtyMembersInjector;

  private SettingComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must precede the presenter line, which takes this field's value at that moment; swapped, the
    // factory would get null.
    this.viewProvider = InstanceFactory.create(builder.settingModule.getView());
    this.presenterProvider = SettingPresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.settingAtyMembersInjector = SettingAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(SettingAty instance) {
    settingAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements SettingComponent.Builder {
    private final MainAppComponentImpl parent;

    private SettingModule settingModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SettingComponent.Builder module(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    @Override
    public SettingComponent build() {
      // A missing module fails here, before the constructor runs, so initialize() never reads a
      // null module.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new SettingComponentImpl(parent, this);
    }
  }
}
