/*
 * Wires a PlayAty from a PlayModule and the app-wide MainAppComponentImpl. build() rejects a
 * builder with no PlayModule. initialize() then wraps the module's VodPlayView as a fixed provider
 * and builds a PlayPresenter provider over it and the parent's baseActivityProvider. It combines
 * that presenter with the preference and vod DAO providers into one members injector, which
 * inject() uses.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.activity.PlayAtyInjector;
import com.fenrelia.evvorix.di.module.PlayModule;
import com.fenrelia.evvorix.mvp.contract.VodPlayContract;
import com.fenrelia.evvorix.presenter.PlayPresenter;
import com.fenrelia.evvorix.presenter.PlayPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class PlayComponentImpl implements PlayComponent {
  final MainAppComponentImpl main;

  private Provider<VodPlayContract.VodPlayView> viewProvider;

  private Provider<PlayPresenter> presenterProvider;

  private MembersInjector<PlayAty> playAtyMembersInjector;

  private PlayComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView() is called once, when the component is created, so every later get() on this
    // provider returns that same view object.
    this.viewProvider = InstanceFactory.create(builder.playModule.getView());
    this.presenterProvider = PlayPresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.playAtyMembersInjector = PlayAtyInjector.create(main.app.prefProvider, main.app.vodDaoProvider, presenterProvider);
  }

  @Override
  public void inject(PlayAty instance) {
    playAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements PlayComponent.Builder {
    private final MainAppComponentImpl parent;

    private PlayModule playModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public PlayComponent.Builder module(PlayModule playModule) {
      // Preconditions.checkNotNull throws at once on a null argument, so build() can only find a
      // module that was never set, never one explicitly set to null.
      this.playModule = Preconditions.checkNotNull(playModule);
      return this;
    }

    @Override
    public PlayComponent build() {
      if (playModule == null) {
        throw new IllegalStateException(PlayModule.class.getCanonicalName() + " must be set");
      }
      return new PlayComponentImpl(parent, this);
    }
  }
}
