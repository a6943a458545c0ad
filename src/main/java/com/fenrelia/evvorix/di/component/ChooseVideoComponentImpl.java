/*
 * Wires the video-choosing screen. The builder requires a ChooseVideoModule. initialize wraps its
 * view and combines it with the parent's base-activity provider in the presenter factory. inject
 * sets the preference store and then passes the presenter through the screen's injectPresenter
 * method rather than a setter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.ChooseVideoAty;
import com.fenrelia.evvorix.di.module.ChooseVideoModule;
import com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView;
import com.fenrelia.evvorix.presenter.ProfilePresenter;
import com.fenrelia.evvorix.presenter.ProfilePresenterFactory2;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ChooseVideoComponentImpl implements ChooseVideoComponent {
  final MainAppComponentImpl main;

  /**
   * Assigned before presenterProvider, which is built from it; reversing the order would give the
   * factory null.
   */
  private Provider<ChooseVideoView> viewProvider;

  private Provider<ProfilePresenter> presenterProvider;

  private ChooseVideoComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view is fetched from the module once, so every later presenter lookup works with that
    // same view object.
    this.viewProvider = InstanceFactory.create(builder.chooseVideoModule.getView());
    this.presenterProvider = ProfilePresenterFactory2.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(ChooseVideoAty instance) {
    // Stops on a null screen with NullPointerException before any provider is touched.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    // The presenter is requested anew on each inject call and handed over after the preference
    // store.
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements ChooseVideoComponent.Builder {
    private final MainAppComponentImpl parent;

    private ChooseVideoModule chooseVideoModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ChooseVideoComponent.Builder module(ChooseVideoModule chooseVideoModule) {
      this.chooseVideoModule = Preconditions.checkNotNull(chooseVideoModule);
      return this;
    }

    @Override
    public ChooseVideoComponent build() {
      // build insists on the module and throws IllegalStateException naming ChooseVideoModule if
      // it was never supplied.
      if (chooseVideoModule == null) {
        throw new IllegalStateException(ChooseVideoModule.class.getCanonicalName() + " must be set");
      }
      return new ChooseVideoComponentImpl(parent, this);
    }
  }
}
