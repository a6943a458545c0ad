/*
 * Wires the display screen and acts as parent for display-item child graphs. The builder requires
 * a DisPlayModule. initialize wraps its view and combines it with the parent's base-activity
 * provider in the column-tab presenter factory. inject sets the preference store and then the
 * presenter on the screen, and getDataSubcomponent hands out child builders bound to this
 * component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.DisPlayAty;
import com.fenrelia.evvorix.di.module.DisPlayModule;
import com.fenrelia.evvorix.mvp.contract.columntab.ColumnTabView;
import com.fenrelia.evvorix.presenter.ColumnTabPresenter2;
import com.fenrelia.evvorix.presenter.ColumnTabPresenter_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DisPlayComponentImpl implements DisPlayComponent {
  /**
   * Parent graph; the child data component copies this reference to share it.
   */
  final MainAppComponentImpl main;

  private Provider<ColumnTabView> viewProvider;

  private Provider<ColumnTabPresenter2> presenterProvider;

  private DisPlayComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Read once from the module and assigned before presenterProvider, which captures this field.
    this.viewProvider = InstanceFactory.create(builder.disPlayModule.getView());
    this.presenterProvider = ColumnTabPresenter_Factory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(DisPlayAty instance) {
    // Rejects a null screen with NullPointerException before any provider is used.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference store goes in before the presenter, and both are looked up again on each
    // call.
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  @Override
  public DataComponent.Builder getDataSubcomponent() {
    // Creates a new child builder per call. The caller must set both child modules before its
    // build succeeds.
    return new DataComponentImpl.Builder(this);
  }

  static final class Builder implements DisPlayComponent.Builder {
    private final MainAppComponentImpl parent;

    private DisPlayModule disPlayModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public DisPlayComponent.Builder module(DisPlayModule disPlayModule) {
      this.disPlayModule = Preconditions.checkNotNull(disPlayModule);
      return this;
    }

    @Override
    public DisPlayComponent build() {
      // Without a module, build throws IllegalStateException naming DisPlayModule; module(null)
      // fails earlier with NullPointerException.
      if (disPlayModule == null) {
        throw new IllegalStateException(DisPlayModule.class.getCanonicalName() + " must be set");
      }
      return new DisPlayComponentImpl(parent, this);
    }
  }
}
