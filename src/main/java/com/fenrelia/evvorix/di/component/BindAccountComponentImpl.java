/*
 * Builds the graph for the account-binding screen. The builder takes a BindAccountModule.
 * initialize derives three providers in a fixed order: the view from the module, the presenter
 * from that view plus the parent's base-activity provider, and a members injector from the
 * presenter plus the parent's preference provider. inject simply runs that injector on the screen.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.BindAccountModule;
import com.fenrelia.evvorix.mine.activity.BindAccountAty;
import com.fenrelia.evvorix.mine.activity.BindAccountAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;
import com.fenrelia.evvorix.presenter.BindPresenter;
import com.fenrelia.evvorix.presenter.BindPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class BindAccountComponentImpl implements BindAccountComponent {
  /**
   * Parent graph whose base-activity and preference providers are shared here rather than
   * recreated.
   */
  final MainAppComponentImpl main;

  private Provider<BindContractView> viewProvider;

  private Provider<BindPresenter> presenterProvider;

  private MembersInjector<BindAccountAty> bindAccountAtyMembersInjector;

  private BindAccountComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Read once from the module. It must precede the presenter line because the factory captures
    // this field's value when it is created.
    this.viewProvider = InstanceFactory.create(builder.bindAccountModule.getView());
    this.presenterProvider = BindPresenterFactory.create(main.baseActivityProvider, viewProvider);
    // Built after the presenter provider for the same reason. The injector holds the provider
    // objects, not their values, so lookups happen only at inject time.
    this.bindAccountAtyMembersInjector = BindAccountAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(BindAccountAty instance) {
    // Delegates completely; a second call on the same screen runs the injection again.
    bindAccountAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements BindAccountComponent.Builder {
    private final MainAppComponentImpl parent;

    private BindAccountModule bindAccountModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public BindAccountComponent.Builder module(BindAccountModule bindAccountModule) {
      this.bindAccountModule = Preconditions.checkNotNull(bindAccountModule);
      return this;
    }

    @Override
    public BindAccountComponent build() {
      // Without a module, build throws IllegalStateException naming BindAccountModule. Passing
      // null to module already fails with NullPointerException.
      if (bindAccountModule == null) {
        throw new IllegalStateException(BindAccountModule.class.getCanonicalName() + " must be set");
      }
      return new BindAccountComponentImpl(parent, this);
    }
  }
}
