/*
 * Wires a Search1Aty from a Search1Module and the app-wide MainAppComponentImpl. build() refuses
 * to run without the module. initialize() then builds a fixed SearchResultView provider and a
 * SearchResultPresenter provider from a members injector over the app's mobileDaoProvider, the
 * parent's baseActivityProvider and that view. It finally builds an activity injector pairing the
 * presenter with the preference provider, and inject() delegates to that injector.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.Search1Aty;
import com.fenrelia.evvorix.activity.Search1AtyInjector;
import com.fenrelia.evvorix.di.module.Search1Module;
import com.fenrelia.evvorix.mvp.contract.SearchResultContract;
import com.fenrelia.evvorix.presenter.SearchResultPresenter;
import com.fenrelia.evvorix.presenter.SearchResultPresenterFactory;
import com.fenrelia.evvorix.presenter.SearchResultPresenterMembersInjector;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class Search1ComponentImpl implements Search1Component {
  final MainAppComponentImpl main;

  private Provider<SearchResultContract.SearchResultView> viewProvider;

  private Provider<SearchResultPresenter> presenterProvider;

  private MembersInjector<Search1Aty> search1AtyMembersInjector;

  private Search1ComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.search1Module.getView());
    // The mobile DAO reaches the presenter through the members injector passed as the first
    // argument, not through the activity injector below.
    this.presenterProvider = SearchResultPresenterFactory.create(SearchResultPresenterMembersInjector.create(main.app.mobileDaoProvider), main.baseActivityProvider, viewProvider);
    this.search1AtyMembersInjector = Search1AtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(Search1Aty instance) {
    search1AtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements Search1Component.Builder {
    private final MainAppComponentImpl parent;

    private Search1Module search1Module;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public Search1Component.Builder module(Search1Module search1Module) {
      // Stores the module only if it is non-null, since Preconditions.checkNotNull throws
      // NullPointerException otherwise; the builder is returned for chaining.
      this.search1Module = Preconditions.checkNotNull(search1Module);
      return this;
    }

    @Override
    public Search1Component build() {
      if (search1Module == null) {
        throw new IllegalStateException(Search1Module.class.getCanonicalName() + " must be set");
      }
      return new Search1ComponentImpl(parent, this);
    }
  }
}
