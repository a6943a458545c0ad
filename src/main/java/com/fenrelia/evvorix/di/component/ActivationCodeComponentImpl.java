/*
 * Builds the graph for the activation-code screen. The builder collects an ActivationCodeModule.
 * initialize turns that module's view into a provider and feeds it, with the parent's
 * base-activity provider, to the exchange presenter factory. It then wraps the presenter and the
 * parent's preference provider in a members injector, and inject delegates to that injector.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.ActivationCodeModule;
import com.fenrelia.evvorix.mine.activity.ActivationCodeAty;
import com.fenrelia.evvorix.mine.activity.ActivationCodeAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.ExchangeContract;
import com.fenrelia.evvorix.presenter.ExchangePresenter;
import com.fenrelia.evvorix.presenter.ExchangePresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ActivationCodeComponentImpl implements ActivationCodeComponent {
  /**
   * Parent graph; the base-activity and preference providers come from here, so this component
   * never builds its own.
   */
  final MainAppComponentImpl main;

  private Provider<ExchangeContract.ExchangeView> viewProvider;

  private Provider<ExchangePresenter> presenterProvider;

  private MembersInjector<ActivationCodeAty> activationCodeAtyMembersInjector;

  private ActivationCodeComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module's view is taken once, at construction, and the same object is served afterwards.
    // This assignment must precede the presenter factory, which reads this field.
    this.viewProvider = InstanceFactory.create(builder.activationCodeModule.getView());
    this.presenterProvider = ExchangePresenterFactory.create(main.baseActivityProvider, viewProvider);
    // Depends on presenterProvider already being set on the line above; moving this line up would
    // capture null.
    this.activationCodeAtyMembersInjector = ActivationCodeAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(ActivationCodeAty instance) {
    // All injection work, including any null check, is left to the members injector.
    activationCodeAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements ActivationCodeComponent.Builder {
    private final MainAppComponentImpl parent;

    private ActivationCodeModule activationCodeModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ActivationCodeComponent.Builder module(ActivationCodeModule activationCodeModule) {
      this.activationCodeModule = Preconditions.checkNotNull(activationCodeModule);
      return this;
    }

    @Override
    public ActivationCodeComponent build() {
      // build refuses to run without the module and throws IllegalStateException naming
      // ActivationCodeModule. A successful build passes this builder to the constructor, which
      // reads the module immediately.
      if (activationCodeModule == null) {
        throw new IllegalStateException(ActivationCodeModule.class.getCanonicalName() + " must be set");
      }
      return new ActivationCodeComponentImpl(parent, this);
    }
  }
}
