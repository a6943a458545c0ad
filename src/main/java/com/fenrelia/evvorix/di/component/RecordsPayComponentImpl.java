/*
 * Supplies a ShelvePresenter2 to a RankFragment as a child of RankComponentImpl, whose
 * getRecordsPaySubcomponent() creates the Builder. The Builder must receive a RankFragmentModule
 * for the ShelveHistoryView and a BaseFragmentModule for the fragment before build() will succeed.
 * initialize() caches the BaseFragment provider with DoubleCheck, wraps the view and feeds both to
 * ShelvePresenterFactory2. inject() sets a presenter from that provider on the fragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.RankFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.BaseFragmentProvidesFactory;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.fragment.RankFragment;
import com.fenrelia.evvorix.mvp.contract.page.ShelveHistoryContract;
import com.fenrelia.evvorix.presenter2.ShelvePresenter2;
import com.fenrelia.evvorix.presenter2.ShelvePresenterFactory2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class RecordsPayComponentImpl implements RecordsPayComponent {
  private final RankComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<ShelveHistoryContract.ShelveHistoryView> viewProvider;

  Provider<BaseFragment> baseFragmentProvider;

  private Provider<ShelvePresenter2> presenterProvider;

  private RecordsPayComponentImpl(RankComponentImpl parent, Builder builder) {
    this.parent = parent;
    // The app graph is taken from the parent rather than passed in, so this component shares the
    // same MainAppComponentImpl as its RankComponentImpl.
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the BaseFragmentProvidesFactory result, so repeated presenter creation
    // in this component reuses one BaseFragment.
    this.baseFragmentProvider = DoubleCheck.provider(BaseFragmentProvidesFactory.create(builder.baseFragmentModule));
    this.viewProvider = InstanceFactory.create(builder.rankFragmentModule.getView());
    this.presenterProvider = ShelvePresenterFactory2.create(baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(RankFragment instance) {
    // A null fragment fails here with that message, before any presenter is created.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.setMPresenter(presenterProvider.get());
  }

  static final class Builder implements RecordsPayComponent.Builder {
    private final RankComponentImpl parent;

    private RankFragmentModule rankFragmentModule;

    private BaseFragmentModule baseFragmentModule;

    Builder(RankComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public RecordsPayComponent.Builder module(RankFragmentModule rankFragmentModule) {
      this.rankFragmentModule = Preconditions.checkNotNull(rankFragmentModule);
      return this;
    }

    @Override
    public RecordsPayComponent.Builder setExtraModule(BaseFragmentModule baseFragmentModule) {
      this.baseFragmentModule = Preconditions.checkNotNull(baseFragmentModule);
      return this;
    }

    @Override
    public RecordsPayComponent build() {
      if (rankFragmentModule == null) {
        throw new IllegalStateException(RankFragmentModule.class.getCanonicalName() + " must be set");
      }
      // Both modules are required, and the RankFragmentModule is checked first.
      if (baseFragmentModule == null) {
        throw new IllegalStateException(BaseFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new RecordsPayComponentImpl(parent, this);
    }
  }
}
