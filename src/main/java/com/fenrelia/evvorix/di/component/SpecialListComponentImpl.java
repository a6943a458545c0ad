/*
 * Wires a SpecialListAty screen from a SpecialListModule plus the parent application graph.
 * Construction runs through the builder: module supplies the view source, and build checks it and
 * creates the component. The component's initialize captures the view and builds the presenter
 * provider. Each inject call then sets a preference object and a presenter on the activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialListAty;
import com.fenrelia.evvorix.di2.SpecialListModule;
import com.fenrelia.evvorix.mvp.contract.SpecialListContract;
import com.fenrelia.evvorix.presenter.SpecialListPresenter;
import com.fenrelia.evvorix.presenter.SpecialListPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SpecialListComponentImpl implements SpecialListComponent {
  final MainAppComponentImpl main;

  /**
   * Holds the view the module returned at build time.
   */
  private Provider<SpecialListContract.View2> viewProvider;

  private Provider<SpecialListPresenter> presenterProvider;

  private SpecialListComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.specialListModule.getView());
    // Ordered after viewProvider because the factory receives the field value as it stands at this
    // moment.
    this.presenterProvider = SpecialListPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(SpecialListAty instance) {
    // A null activity throws NullPointerException with this message.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements SpecialListComponent.Builder {
    private final MainAppComponentImpl parent;

    private SpecialListModule specialListModule;

    Builder(MainAppComponentImpl parent) {
      // Kept so build can pass the parent on to the component constructor.
      this.parent = parent;
    }

    @Override
    public SpecialListComponent.Builder module(SpecialListModule specialListModule) {
      // Rejects null at the call; a repeated call keeps the last module.
      this.specialListModule = Preconditions.checkNotNull(specialListModule);
      return this;
    }

    @Override
    public SpecialListComponent build() {
      // The module is mandatory because initialize dereferences it without checking.
      if (specialListModule == null) {
        throw new IllegalStateException(SpecialListModule.class.getCanonicalName() + " must be set");
      }
      return new SpecialListComponentImpl(parent, this);
    }
  }
}
