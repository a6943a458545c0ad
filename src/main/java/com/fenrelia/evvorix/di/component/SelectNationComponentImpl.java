/*
 * Wires a SelectNationAty from a SelectNationModule and the parent MainAppComponentImpl.
 * initialize() wraps the module's SearchPlaceholderContract.View2 in a fixed provider and builds a
 * SearchPlaceholderPresenter provider from it and the parent's baseActivityProvider. It then pairs
 * that presenter with the app's preference provider in the activity injector. A component must
 * come from Builder.build(), which fails when no module has been set.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.activity.SelectNationAtyInjector;
import com.fenrelia.evvorix.di.module.SelectNationModule;
import com.fenrelia.evvorix.mvp.contract.SearchPlaceholderContract;
import com.fenrelia.evvorix.presenter.SearchPlaceholderPresenter;
import com.fenrelia.evvorix.presenter.SearchPlaceholderPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SelectNationComponentImpl implements SelectNationComponent {
  final MainAppComponentImpl main;

  private Provider<SearchPlaceholderContract.View2> viewProvider;

  private Provider<SearchPlaceholderPresenter> presenterProvider;

  private MembersInjector<SelectNationAty> selectNationAtyMembersInjector;

  /**
   * Private, so construction goes through Builder.build(), which has already checked the module
   * that initialize() reads.
   */
  private SelectNationComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView() is read once, at component creation, and the object it returns then is the one
    // every later get() supplies.
    this.viewProvider = InstanceFactory.create(builder.selectNationModule.getView());
    this.presenterProvider = SearchPlaceholderPresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.selectNationAtyMembersInjector = SelectNationAtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(SelectNationAty instance) {
    selectNationAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements SelectNationComponent.Builder {
    private final MainAppComponentImpl parent;

    private SelectNationModule selectNationModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SelectNationComponent.Builder module(SelectNationModule selectNationModule) {
      this.selectNationModule = Preconditions.checkNotNull(selectNationModule);
      return this;
    }

    @Override
    public SelectNationComponent build() {
      if (selectNationModule == null) {
        throw new IllegalStateException(SelectNationModule.class.getCanonicalName() + " must be set");
      }
      return new SelectNationComponentImpl(parent, this);
    }
  }
}
