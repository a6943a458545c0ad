/*
 * Supplies a PagedShelfPresenter to a MalaysiaFragment as a child of MalaysiaComponentImpl,
 * reaching the app-wide graph through the parent's main field. Its Builder needs two modules: a
 * MalaysiaFragmentModule for the view and a BaseFragmentModule for the fragment. initialize()
 * caches the BaseFragment provider, wraps the view and builds the presenter provider from both.
 * inject() then hands a presenter from that provider to the fragment through setMPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.MalaysiaFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.MalaysiaFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract;
import com.fenrelia.evvorix.presenter2.PagedShelfPresenter;
import com.fenrelia.evvorix.presenter2.PagedShelfPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ProfileComponentImpl implements ProfileComponent {
  private final MalaysiaComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<ShelveFavoriteContract.ShelveFavoriteView> viewProvider;

  /**
   * Package-visible and wrapped in DoubleCheck, so every presenter built from this component sees
   * the same BaseFragment once it has first been created.
   */
  Provider<BaseFragment> baseFragmentProvider;

  private Provider<PagedShelfPresenter> presenterProvider;

  private ProfileComponentImpl(MalaysiaComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Set first because the presenter factory call below reads this field's current value.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.malaysiaFragmentModule.getView());
    this.presenterProvider = PagedShelfPresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(MalaysiaFragment instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // Calls presenterProvider.get() on every inject call; this component wraps the presenter
    // provider in no DoubleCheck, so it adds no caching of its own.
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements ProfileComponent.Builder {
    private final MalaysiaComponentImpl parent;

    private MalaysiaFragmentModule malaysiaFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(MalaysiaComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ProfileComponent.Builder module(MalaysiaFragmentModule malaysiaFragmentModule) {
      this.malaysiaFragmentModule = Preconditions.checkNotNull(malaysiaFragmentModule);
      return this;
    }

    @Override
    public ProfileComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public ProfileComponent build() {
      // The modules are checked in turn, so a builder missing both reports the
      // MalaysiaFragmentModule first.
      if (malaysiaFragmentModule == null) {
        throw new IllegalStateException(MalaysiaFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new ProfileComponentImpl(parent, this);
    }
  }
}
