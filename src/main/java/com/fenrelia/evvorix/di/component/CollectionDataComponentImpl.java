/*
 * Child graph for the collection fragment, created from a CollectionComponentImpl parent. Its
 * builder needs two modules: one for the fragment's view and one for the base fragment. initialize
 * turns the base-fragment module into a memoized provider and the view into an instance provider.
 * It combines these with the video DAO provider from the app graph in the favorite presenter
 * factory. inject then sets that presenter on the fragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.CollectionFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mine.album.CollectionFragment;
import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract;
import com.fenrelia.evvorix.presenter2.FavoritePresenter;
import com.fenrelia.evvorix.presenter2.FavoritePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class CollectionDataComponentImpl implements CollectionDataComponent {
  /**
   * The collection component that created this child.
   */
  private final CollectionComponentImpl parent;

  /**
   * Copied from the parent, so this child reaches the same app graph as its parent.
   */
  final MainAppComponentImpl main;

  private Provider<AlbumEditContract.AlbumEditView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<FavoritePresenter> presenterProvider;

  private CollectionDataComponentImpl(CollectionComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory's result, so within one child component every presenter
    // lookup sees the same BaseFragment. Two separate builds give two components, each with its
    // own memoized fragment.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    // Both providers above must be assigned before the presenter factory, which captures them.
    this.viewProvider = InstanceFactory.create(builder.collectionFragmentModule.getView());
    // The DAO provider is taken from the app graph via main.app and shared rather than created
    // here.
    this.presenterProvider = FavoritePresenterFactory.create(baseFragmentProvider, viewProvider, main.app.vodDaoProvider);
  }

  @Override
  public void inject(CollectionFragment instance) {
    // Rejects a null fragment with NullPointerException before the presenter is requested.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    // Only the presenter is injected here; this fragment gets no preference store from this
    // component.
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements CollectionDataComponent.Builder {
    private final CollectionComponentImpl parent;

    private CollectionFragmentModule collectionFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(CollectionComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public CollectionDataComponent.Builder module(CollectionFragmentModule collectionFragmentModule) {
      this.collectionFragmentModule = Preconditions.checkNotNull(collectionFragmentModule);
      return this;
    }

    @Override
    public CollectionDataComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public CollectionDataComponent build() {
      // The view module is checked first. If both modules are missing, the exception names
      // CollectionFragmentModule.
      if (collectionFragmentModule == null) {
        throw new IllegalStateException(CollectionFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new CollectionDataComponentImpl(parent, this);
    }
  }
}
