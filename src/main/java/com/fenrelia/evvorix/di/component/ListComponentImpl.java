/*
 * Wires a list fragment beneath the main activity component. The Builder needs both a
 * ChildColumnViewModule and a BaseFragmentModule. initialize turns them into a cached BaseFragment
 * provider and a view provider, and both feed the column presenter factory. inject gives the
 * fragment only a presenter, with no preference. The component also hands out builders for
 * settings components bound to itself.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.ChildColumnViewModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.ListFragment;
import com.fenrelia.evvorix.mvp.contract.page.ChildColumnContract.ChildColumnView;
import com.fenrelia.evvorix.presenter2.ColumnPresenter;
import com.fenrelia.evvorix.presenter2.ColumnPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ListComponentImpl implements ListComponent {
  private final MainComponentImpl parent;

  /**
   * Taken from the parent's own main field, so this component shares the parent's activity-level
   * component.
   */
  final MainAppComponentImpl main;

  private Provider<ChildColumnView> viewProvider;

  /**
   * Package-visible and DoubleCheck-wrapped: the first BaseFragment obtained is kept and returned
   * on every later get for this component.
   */
  Provider<BaseFragment> baseFragmentProvider;

  private Provider<ColumnPresenter> presenterProvider;

  private ListComponentImpl(MainComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Built first because the presenter factory below takes it. Two components built from one
    // Builder get two separate caches.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.childColumnViewModule.getView());
    this.presenterProvider = ColumnPresenterFactory.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(ListFragment instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPresenter(presenterProvider.get());
  }

  @Override
  public SettingsComponent.SettingsComponentBuilder getBuilder() {
    return new SettingsComponentImpl.Builder(this);
  }

  static final class Builder implements ListComponent.ListComponentBuilder {
    private final MainComponentImpl parent;

    private ChildColumnViewModule childColumnViewModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(MainComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ListComponent.ListComponentBuilder setModule(ChildColumnViewModule childColumnViewModule) {
      this.childColumnViewModule = Preconditions.checkNotNull(childColumnViewModule);
      return this;
    }

    @Override
    public ListComponent.ListComponentBuilder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public ListComponent build() {
      if (childColumnViewModule == null) {
        throw new IllegalStateException(ChildColumnViewModule.class.getCanonicalName() + " must be set");
      }
      // Both modules are checked in this order, so a Builder missing both reports only
      // ChildColumnViewModule.
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new ListComponentImpl(parent, this);
    }
  }
}
