/*
 * Wires a SearchAty from a SearchModule and the parent MainAppComponentImpl. The Builder holds the
 * module until build() confirms it was set. The private constructor then stores the parent and
 * runs initialize(). That builds a fixed SearchSuggestView provider, a SearchSuggestPresenter
 * provider from the parent's baseActivityProvider and that view, and a SearchAty injector pairing
 * the presenter with the preference provider.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SearchAty;
import com.fenrelia.evvorix.activity.SearchAtyInjector;
import com.fenrelia.evvorix.di.module.SearchModule;
import com.fenrelia.evvorix.mvp.contract.SearchSuggestContract;
import com.fenrelia.evvorix.presenter.SearchSuggestPresenter;
import com.fenrelia.evvorix.presenter.SearchSuggestPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SearchComponentImpl implements SearchComponent {
  final MainAppComponentImpl main;

  private Provider<SearchSuggestContract.SearchSuggestView> viewProvider;

  private Provider<SearchSuggestPresenter> presenterProvider;

  private MembersInjector<SearchAty> searchAtyMembersInjector;

  private SearchComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: the presenter factory on the next line captures viewProvider's value, so this
    // assignment has to come first.
    this.viewProvider = InstanceFactory.create(builder.searchModule.getView());
    this.presenterProvider = SearchSuggestPresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.searchAtyMembersInjector = SearchAtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(SearchAty instance) {
    // All work is delegated; the injector was fixed at construction, so repeated calls reuse the
    // same providers.
    searchAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements SearchComponent.Builder {
    private final MainAppComponentImpl parent;

    private SearchModule searchModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SearchComponent.Builder module(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    @Override
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(parent, this);
    }
  }
}
