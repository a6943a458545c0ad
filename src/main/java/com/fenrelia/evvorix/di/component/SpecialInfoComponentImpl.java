/*
 * Wires a SpecialInfoAty screen. The builder requires a SpecialInfoModule, whose view is captured
 * once and combined with the parent's base activity provider through SpecialInfoPresenter_Factory.
 * inject then gives the activity a preference object from the application graph and a presenter
 * through setPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialInfoAty;
import com.fenrelia.evvorix.di.module.SpecialInfoModule;
import com.fenrelia.evvorix.mvp.contract.SpecialInfoContract;
import com.fenrelia.evvorix.mvp.presenter.SpecialInfoPresenter;
import com.fenrelia.evvorix.mvp.presenter.SpecialInfoPresenter_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SpecialInfoComponentImpl implements SpecialInfoComponent {
  /**
   * Root graph shared with the parent; supplies baseActivityProvider and app.prefProvider.
   */
  final MainAppComponentImpl main;

  private Provider<SpecialInfoContract.View> viewProvider;

  private Provider<SpecialInfoPresenter> presenterProvider;

  private SpecialInfoComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the module's current view; a different view the module returns afterwards never
    // reaches this component.
    this.viewProvider = InstanceFactory.create(builder.specialInfoModule.getView());
    // Depends on viewProvider having been assigned just before, since the factory keeps the
    // provider reference it is handed.
    this.presenterProvider = SpecialInfoPresenter_Factory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(SpecialInfoAty instance) {
    // Fails on a null activity before any dependency is requested.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setPresenter(presenterProvider.get());
  }

  static final class Builder implements SpecialInfoComponent.Builder {
    private final MainAppComponentImpl parent;

    private SpecialInfoModule specialInfoModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SpecialInfoComponent.Builder module(SpecialInfoModule specialInfoModule) {
      // A null module throws here, so build sees either a real module or none at all.
      this.specialInfoModule = Preconditions.checkNotNull(specialInfoModule);
      return this;
    }

    @Override
    public SpecialInfoComponent build() {
      // Without this check a missing module would throw NullPointerException from inside
      // initialize instead of this clearer message.
      if (specialInfoModule == null) {
        throw new IllegalStateException(SpecialInfoModule.class.getCanonicalName() + " must be set");
      }
      return new SpecialInfoComponentImpl(parent, this);
    }
  }
}
