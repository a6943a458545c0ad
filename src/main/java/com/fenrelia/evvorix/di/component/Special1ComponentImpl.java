/*
 * Wires a Special1Aty screen. The builder collects the required Special1AtyModule, and the
 * component reads the view from it once and pairs it with the parent's base activity provider to
 * build presenters. Calls go module, then build, then inject. inject hands the activity a
 * preference object from the application graph and a presenter from presenterProvider.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.Special1Aty;
import com.fenrelia.evvorix.di2.Special1AtyModule;
import com.fenrelia.evvorix.mvp.contract.Special1Contract;
import com.fenrelia.evvorix.presenter.Special1Presenter;
import com.fenrelia.evvorix.presenter.Special1PresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class Special1ComponentImpl implements Special1Component {
  /**
   * Parent graph; its baseActivityProvider and app.prefProvider feed every injection here.
   */
  final MainAppComponentImpl main;

  private Provider<Special1Contract.View2> viewProvider;

  private Provider<Special1Presenter> presenterProvider;

  private Special1ComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView is read only once, here, so a view the module returns later is never seen;
    // InstanceFactory then returns this same object on every get.
    this.viewProvider = InstanceFactory.create(builder.special1AtyModule.getView());
    // Must run after viewProvider is assigned, since the factory receives the field's current
    // value and would otherwise hold null.
    this.presenterProvider = Special1PresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(Special1Aty instance) {
    // A null activity fails here with NullPointerException before any provider is touched.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements Special1Component.Builder {
    private final MainAppComponentImpl parent;

    private Special1AtyModule special1AtyModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public Special1Component.Builder module(Special1AtyModule special1AtyModule) {
      this.special1AtyModule = Preconditions.checkNotNull(special1AtyModule);
      return this;
    }

    @Override
    public Special1Component build() {
      // Guards initialize, which dereferences the module directly; without this check a missing
      // module would surface as a NullPointerException inside the constructor.
      if (special1AtyModule == null) {
        throw new IllegalStateException(Special1AtyModule.class.getCanonicalName() + " must be set");
      }
      return new Special1ComponentImpl(parent, this);
    }
  }
}
