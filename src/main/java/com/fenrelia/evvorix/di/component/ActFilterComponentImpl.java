/*
 * Wires the activity-filter screen. The builder requires an ActFilterAtyModule. initialize wraps
 * the module's view in a provider and combines it with the parent's base-activity provider in a
 * presenter factory. inject pushes the preference store and then the presenter straight into the
 * screen's setters, without a separate members injector.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.ActFilterAty;
import com.fenrelia.evvorix.di2.ActFilterAtyModule;
import com.fenrelia.evvorix.mvp.contract.ChannelContract;
import com.fenrelia.evvorix.presenter.ColumnTabPresenter;
import com.fenrelia.evvorix.presenter.VipDialogPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ActFilterComponentImpl implements ActFilterComponent {
  final MainAppComponentImpl main;

  private Provider<ChannelContract.ChannelView> viewProvider;

  private Provider<ColumnTabPresenter> presenterProvider;

  private ActFilterComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Has to be assigned before the next line, which passes this field to the presenter factory.
    // Reversing the two lines would hand the factory null.
    this.viewProvider = InstanceFactory.create(builder.actFilterAtyModule.getView());
    this.presenterProvider = VipDialogPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(ActFilterAty instance) {
    // A null screen fails fast with NullPointerException, before either provider is asked for a
    // value.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference store is set before the presenter is fetched. Both providers are queried on
    // every inject call.
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements ActFilterComponent.Builder {
    private final MainAppComponentImpl parent;

    private ActFilterAtyModule actFilterAtyModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ActFilterComponent.Builder module(ActFilterAtyModule actFilterAtyModule) {
      this.actFilterAtyModule = Preconditions.checkNotNull(actFilterAtyModule);
      return this;
    }

    @Override
    public ActFilterComponent build() {
      // If module was never called, build fails here with IllegalStateException naming
      // ActFilterAtyModule. Otherwise a new component is built, so each build call yields an
      // independent graph over the same module.
      if (actFilterAtyModule == null) {
        throw new IllegalStateException(ActFilterAtyModule.class.getCanonicalName() + " must be set");
      }
      return new ActFilterComponentImpl(parent, this);
    }
  }
}
