/*
 * Wires the fans screen. A Builder from the activity-level component collects a FansModule, and
 * build() creates this component. Its initialize step wraps the module's view in a provider and
 * combines it with the parent's shared BaseActivity provider and the app's vod DAO provider to
 * make a presenter provider. inject then gives the activity the app preference and a presenter
 * from that provider.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.FansAty;
import com.fenrelia.evvorix.di.module.FansModule;
import com.fenrelia.evvorix.mvp.contract.fans.FansContractView;
import com.fenrelia.evvorix.presenter.MessagePresenter;
import com.fenrelia.evvorix.presenter.VodPresenter_Factory;
import com.fenrelia.evvorix.presenter.VodPresenter_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class FansComponentImpl implements FansComponent {
  /**
   * Kept so initialize and inject can reach the app-level providers through main.app and use the
   * parent's shared BaseActivity provider.
   */
  final MainAppComponentImpl main;

  private Provider<FansContractView> viewProvider;

  private Provider<MessagePresenter> presenterProvider;

  private FansComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Runs before the presenter line because that line takes viewProvider as input. getView is
    // called once, here, so every presenter from this component is handed the same view object.
    this.viewProvider = InstanceFactory.create(builder.fansModule.getView());
    this.presenterProvider = VodPresenter_Factory.create(VodPresenter_MembersInjector.create(main.app.vodDaoProvider), main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(FansAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements FansComponent.Builder {
    private final MainAppComponentImpl parent;

    private FansModule fansModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public FansComponent.Builder module(FansModule fansModule) {
      this.fansModule = Preconditions.checkNotNull(fansModule);
      return this;
    }

    @Override
    public FansComponent build() {
      if (fansModule == null) {
        // A Builder used without module() fails here, before initialize could dereference a null
        // module.
        throw new IllegalStateException(FansModule.class.getCanonicalName() + " must be set");
      }
      return new FansComponentImpl(parent, this);
    }
  }
}
