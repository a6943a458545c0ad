/*
 * Wires a SelectTopicAty from a SelectTopicModule and the parent MainAppComponentImpl without a
 * separate members injector. initialize() builds a fixed SelectTopicContract.View2 provider and a
 * SelectTopicPresenter provider from the parent's baseActivityProvider and that view. inject()
 * then checks the activity for null and calls its two setters directly, first with the current
 * preference object and then with a presenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SelectTopicAty;
import com.fenrelia.evvorix.di2.SelectTopicModule;
import com.fenrelia.evvorix.mvp.contract.SelectTopicContract;
import com.fenrelia.evvorix.presenter.SelectTopicPresenter;
import com.fenrelia.evvorix.presenter.SelectTopicPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SelectTopicComponentImpl implements SelectTopicComponent {
  final MainAppComponentImpl main;

  private Provider<SelectTopicContract.View2> viewProvider;

  private Provider<SelectTopicPresenter> presenterProvider;

  private SelectTopicComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.selectTopicModule.getView());
    this.presenterProvider = SelectTopicPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(SelectTopicAty instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // Reads the preference provider on each inject call rather than holding a value, so the
    // activity gets whatever that provider returns at that moment.
    instance.injectPreference(main.app.prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements SelectTopicComponent.Builder {
    private final MainAppComponentImpl parent;

    private SelectTopicModule selectTopicModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SelectTopicComponent.Builder module(SelectTopicModule selectTopicModule) {
      this.selectTopicModule = Preconditions.checkNotNull(selectTopicModule);
      return this;
    }

    @Override
    public SelectTopicComponent build() {
      // Throws IllegalStateException with the module's canonical name if module() was never
      // called.
      if (selectTopicModule == null) {
        throw new IllegalStateException(SelectTopicModule.class.getCanonicalName() + " must be set");
      }
      return new SelectTopicComponentImpl(parent, this);
    }
  }
}
