/*
 * Wires a SpecialPlayAty screen to a VodDetailPresenter. The builder must receive a
 * SpecialPlayModule, and build then creates the component. The component captures the view once
 * and composes a presenter provider from a members injector over the app's vodDaoProvider, the
 * parent's base activity provider and that view. inject gives the activity a preference object and
 * a presenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialPlayAty;
import com.fenrelia.evvorix.di2.SpecialPlayModule;
import com.fenrelia.evvorix.mvp.contract.SpecialPlayContract;
import com.fenrelia.evvorix.presenter.VodDetailPresenter;
import com.fenrelia.evvorix.presenter.VodDetailPresenterFactory;
import com.fenrelia.evvorix.presenter.VodDetailPresenterMembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SpecialPlayComponentImpl implements SpecialPlayComponent {
  final MainAppComponentImpl main;

  /**
   * Typed to the SpecialPlayView contract, which is the view the presenter factory is given.
   */
  private Provider<SpecialPlayContract.SpecialPlayView> viewProvider;

  private Provider<VodDetailPresenter> presenterProvider;

  private SpecialPlayComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.specialPlayModule.getView());
    // viewProvider must be set first, since the factory keeps the provider reference passed here.
    // The members injector draws on vodDaoProvider from the app graph, not on anything built by
    // this component.
    this.presenterProvider = VodDetailPresenterFactory.create(VodDetailPresenterMembersInjector.create(main.app.vodDaoProvider), main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(SpecialPlayAty instance) {
    // Checked before the preference and presenter are requested, so a null activity causes no
    // provider calls.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements SpecialPlayComponent.Builder {
    private final MainAppComponentImpl parent;

    private SpecialPlayModule specialPlayModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SpecialPlayComponent.Builder module(SpecialPlayModule specialPlayModule) {
      // Rejects null with NullPointerException; a second call replaces the first module.
      this.specialPlayModule = Preconditions.checkNotNull(specialPlayModule);
      return this;
    }

    @Override
    public SpecialPlayComponent build() {
      // Reached when build is called without module, before initialize could dereference the
      // missing field.
      if (specialPlayModule == null) {
        throw new IllegalStateException(SpecialPlayModule.class.getCanonicalName() + " must be set");
      }
      return new SpecialPlayComponentImpl(parent, this);
    }
  }
}
