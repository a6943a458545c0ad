/*
 * Wires a PlayOfflineAty from a PlayOfflineModule and the parent MainAppComponentImpl. Once
 * build() has confirmed the module is set, initialize() turns the module's LoadTaskView into a
 * fixed provider. It makes a PlayerPresenter provider through DownloadPresenterFactory from the
 * parent's baseActivityProvider, that view and the app's sdVodDaoProvider. The presenter is then
 * wrapped with the preference provider in a members injector, and inject() simply runs that
 * injector on the given activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.PlayOfflineAty;
import com.fenrelia.evvorix.activity.PlayOfflineAtyInjector;
import com.fenrelia.evvorix.di.module.PlayOfflineModule;
import com.fenrelia.evvorix.mvp.contract.LoadTaskContract;
import com.fenrelia.evvorix.presenter.DownloadPresenterFactory;
import com.fenrelia.evvorix.presenter.PlayerPresenter;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class PlayOfflineComponentImpl implements PlayOfflineComponent {
  final MainAppComponentImpl main;

  private Provider<LoadTaskContract.LoadTaskView> viewProvider;

  private Provider<PlayerPresenter> presenterProvider;

  private MembersInjector<PlayOfflineAty> playOfflineAtyMembersInjector;

  private PlayOfflineComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.playOfflineModule.getView());
    // Needs viewProvider already assigned above; the sd vod DAO provider comes from the app graph,
    // not from the module.
    this.presenterProvider = DownloadPresenterFactory.create(main.baseActivityProvider, viewProvider, main.app.sdVodDaoProvider);
    this.playOfflineAtyMembersInjector = PlayOfflineAtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(PlayOfflineAty instance) {
    playOfflineAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements PlayOfflineComponent.Builder {
    private final MainAppComponentImpl parent;

    private PlayOfflineModule playOfflineModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public PlayOfflineComponent.Builder module(PlayOfflineModule playOfflineModule) {
      this.playOfflineModule = Preconditions.checkNotNull(playOfflineModule);
      return this;
    }

    @Override
    public PlayOfflineComponent build() {
      if (playOfflineModule == null) {
        throw new IllegalStateException(PlayOfflineModule.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself in; initialize() reads its module once, and the component keeps
      // no reference to the builder afterwards.
      return new PlayOfflineComponentImpl(parent, this);
    }
  }
}
