/*
 * Wires the video-page fragment to its presenter as a child of MainComponentImpl, from which it
 * takes the app-level component. The builder collects a view module and a base-fragment module,
 * and build checks that both were given. The constructor turns them into providers, and inject
 * hands the fragment a presenter made from those providers.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.VodFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.VodFragment;
import com.fenrelia.evvorix.mvp.contract.page.ColumnShelveContract;
import com.fenrelia.evvorix.presenter2.HomeColumnPresenter;
import com.fenrelia.evvorix.presenter2.MemberPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class VideoComponentImpl implements VideoComponent {
  private final MainComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<ColumnShelveContract.ColumnShelveView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<HomeColumnPresenter> presenterProvider;

  private VideoComponentImpl(MainComponentImpl parent, Builder builder) {
    this.parent = parent;
    // The app-level component is reached through the parent, so parent and child share one.
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, so every presenter this component instance builds gets
    // the same BaseFragment.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.vodFragmentModule.getView());
    // Must run after the two lines above, because the factory takes these providers as its inputs,
    // and swapping the order would pass it null fields. The result is not wrapped in DoubleCheck,
    // so this component keeps no presenter of its own.
    this.presenterProvider = MemberPresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(VodFragment instance) {
    // A null fragment throws NullPointerException before any provider is touched.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements VideoComponent.Builder {
    private final MainComponentImpl parent;

    private VodFragmentModule vodFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(MainComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public VideoComponent.Builder module(VodFragmentModule vodFragmentModule) {
      this.vodFragmentModule = Preconditions.checkNotNull(vodFragmentModule);
      return this;
    }

    @Override
    public VideoComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public VideoComponent build() {
      // The setters already reject null through checkNotNull, so these checks only catch a setter
      // that was never called. The setters may run in either order.
      if (vodFragmentModule == null) {
        throw new IllegalStateException(VodFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new VideoComponentImpl(parent, this);
    }
  }
}
