/*
 * Wires a RankAty from a RankModule and the app-wide MainAppComponentImpl, and also acts as parent
 * for RecordsPayComponentImpl. After build() checks the module, initialize() builds a fixed view
 * provider. It then builds a ChildColumnPresenter provider from that view and the parent's
 * baseActivityProvider, and a members injector combining that presenter with the preference
 * provider. inject() runs the injector.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.RankAty;
import com.fenrelia.evvorix.activity.RankAtyInjector;
import com.fenrelia.evvorix.di.module.RankModule;
import com.fenrelia.evvorix.mvp.contract.DownloadListContract;
import com.fenrelia.evvorix.presenter.ChildColumnPresenter;
import com.fenrelia.evvorix.presenter.ChildColumnPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class RankComponentImpl implements RankComponent {
  /**
   * Package-visible because RecordsPayComponentImpl copies it from this instance to reach the app
   * graph.
   */
  final MainAppComponentImpl main;

  private Provider<DownloadListContract.DownloadListView> viewProvider;

  private Provider<ChildColumnPresenter> presenterProvider;

  private MembersInjector<RankAty> rankAtyMembersInjector;

  private RankComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module's view is fetched once here and served unchanged by every later get().
    this.viewProvider = InstanceFactory.create(builder.rankModule.getView());
    this.presenterProvider = ChildColumnPresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.rankAtyMembersInjector = RankAtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(RankAty instance) {
    rankAtyMembersInjector.injectMembers(instance);
  }

  @Override
  public RecordsPayComponent.Builder getRecordsPaySubcomponent() {
    // Each call returns a new, empty child builder bound to this component; the caller must still
    // supply both of its modules before build().
    return new RecordsPayComponentImpl.Builder(this);
  }

  static final class Builder implements RankComponent.Builder {
    private final MainAppComponentImpl parent;

    private RankModule rankModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public RankComponent.Builder module(RankModule rankModule) {
      this.rankModule = Preconditions.checkNotNull(rankModule);
      return this;
    }

    @Override
    public RankComponent build() {
      if (rankModule == null) {
        throw new IllegalStateException(RankModule.class.getCanonicalName() + " must be set");
      }
      return new RankComponentImpl(parent, this);
    }
  }
}
