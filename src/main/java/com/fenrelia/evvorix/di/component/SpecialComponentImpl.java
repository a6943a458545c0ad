/*
 * Wires a SpecialAty screen from a SpecialModule and the parent application graph. The view is
 * captured from the module at build time. No provider caches the presenter: inject builds it by
 * hand on each call from the parent's base activity and that view, and also passes the activity a
 * preference object from the app graph.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialAty;
import com.fenrelia.evvorix.di.module.SpecialModule;
import com.fenrelia.evvorix.mvp.contract.SpecialContract;
import com.fenrelia.evvorix.mvp.presenter.SpecialPresenter;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SpecialComponentImpl implements SpecialComponent {
  final MainAppComponentImpl main;

  /**
   * The only provider this component owns; the presenter is assembled in inject instead.
   */
  private Provider<SpecialContract.View> viewProvider;

  private SpecialComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.specialModule.getView());
  }

  @Override
  public void inject(SpecialAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    // Each call constructs a fresh SpecialPresenter, so injecting the same activity twice hands it
    // a second, distinct presenter that shares the same view object.
    instance.setPresenter(new SpecialPresenter(main.baseActivityProvider.get(), viewProvider.get()));
  }

  static final class Builder implements SpecialComponent.Builder {
    private final MainAppComponentImpl parent;

    private SpecialModule specialModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SpecialComponent.Builder module(SpecialModule specialModule) {
      // Null is rejected with NullPointerException at the call, and a repeated call keeps the last
      // module.
      this.specialModule = Preconditions.checkNotNull(specialModule);
      return this;
    }

    @Override
    public SpecialComponent build() {
      // Rejects a build without the module, which initialize would otherwise dereference as null.
      if (specialModule == null) {
        throw new IllegalStateException(SpecialModule.class.getCanonicalName() + " must be set");
      }
      return new SpecialComponentImpl(parent, this);
    }
  }
}
