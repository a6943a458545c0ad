/*
 * Wires a SpecialDescAty screen to a FavoritePresenter. At build time the component captures the
 * view from the SpecialDescModule. It then composes a presenter provider from three parts: a
 * members injector fed by the app's vodDaoProvider, the parent's base activity provider and the
 * view provider. Each inject passes the activity a preference object and whatever
 * presenterProvider yields.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialDescAty;
import com.fenrelia.evvorix.di2.SpecialDescModule;
import com.fenrelia.evvorix.mvp.contract.SpecialDescContract;
import com.fenrelia.evvorix.presenter.FavoritePresenter;
import com.fenrelia.evvorix.presenter.FavoritePresenterFactory;
import com.fenrelia.evvorix.presenter.FavoritePresenterMembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SpecialDescComponentImpl implements SpecialDescComponent {
  final MainAppComponentImpl main;

  private Provider<SpecialDescContract.SpecialDescView> viewProvider;

  private Provider<FavoritePresenter> presenterProvider;

  private SpecialDescComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.specialDescModule.getView());
    // The members injector, built over the app's vodDaoProvider, goes to the factory along with
    // both providers. viewProvider must be assigned first because the factory keeps the reference
    // it receives now.
    this.presenterProvider = FavoritePresenterFactory.create(FavoritePresenterMembersInjector.create(main.app.vodDaoProvider), main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(SpecialDescAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // The preference comes straight from the app-level provider, not from anything this component
    // built.
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements SpecialDescComponent.Builder {
    private final MainAppComponentImpl parent;

    private SpecialDescModule specialDescModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SpecialDescComponent.Builder module(SpecialDescModule specialDescModule) {
      // Null is rejected with NullPointerException at the call; calling module again overwrites
      // the earlier module.
      this.specialDescModule = Preconditions.checkNotNull(specialDescModule);
      return this;
    }

    @Override
    public SpecialDescComponent build() {
      // Fails fast with IllegalStateException when module was never called, because initialize
      // reads the field without a null check.
      if (specialDescModule == null) {
        throw new IllegalStateException(SpecialDescModule.class.getCanonicalName() + " must be set");
      }
      return new SpecialDescComponentImpl(parent, this);
    }
  }
}
