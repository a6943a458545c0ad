/*
 * Supplies a presenter2 HomePresenter to a HomeFrag as a child of MainComponentImpl, sharing the
 * parent's app graph through its main field. The Builder must be given a BookmarkViewModule for
 * the BookmarkView and a BaseFragmentModule for the fragment. initialize() caches the BaseFragment
 * provider with DoubleCheck, wraps the view and builds the presenter provider via
 * presenter2.HistoryPresenterFactory. inject() null-checks the fragment and sets a presenter on it
 * through setMPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.BookmarkViewModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.HomeFrag;
import com.fenrelia.evvorix.mvp.contract.page.BookmarkContract.BookmarkView;
import com.fenrelia.evvorix.presenter2.HistoryPresenterFactory;
import com.fenrelia.evvorix.presenter2.HomePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ShowComponentImpl implements ShowComponent {
  private final MainComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<BookmarkView> viewProvider;

  /**
   * Package-visible and memoized, so all presenters made here use one BaseFragment from the
   * module.
   */
  Provider<BaseFragment> baseFragmentProvider;

  private Provider<HomePresenter> presenterProvider;

  private ShowComponentImpl(MainComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the presenter factory below reads this field and viewProvider at the
    // moment it is called.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.bookmarkViewModule.getView());
    this.presenterProvider = HistoryPresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(HomeFrag instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // A fresh get() on each inject call; this component wraps the presenter provider in no
    // DoubleCheck.
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements ShowComponent.ShowComponentBuilder {
    private final MainComponentImpl parent;

    private BookmarkViewModule bookmarkViewModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(MainComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ShowComponent.ShowComponentBuilder setModule(BookmarkViewModule bookmarkViewModule) {
      this.bookmarkViewModule = Preconditions.checkNotNull(bookmarkViewModule);
      return this;
    }

    @Override
    public ShowComponent.ShowComponentBuilder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public ShowComponent build() {
      // The view module is checked before the fragment module, so only the first missing one is
      // reported.
      if (bookmarkViewModule == null) {
        throw new IllegalStateException(BookmarkViewModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new ShowComponentImpl(parent, this);
    }
  }
}
