/*
 * Builds and injects the dependency graph for the about screen. The builder must be given an
 * AboutModule before build. The constructor then wires the providers once from that module and
 * from the parent MainAppComponentImpl. A call to inject hands the screen to a members injector,
 * which receives the shared preference provider and a presenter provider built from the module's
 * view and the parent's base-activity provider.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.AboutModule;
import com.fenrelia.evvorix.mine.activity.AboutAty;
import com.fenrelia.evvorix.mine.activity.AboutAtyMembersInjector;
import com.fenrelia.evvorix.mvp.contract.VersionContract;
import com.fenrelia.evvorix.presenter.HistoryPresenterFactory2;
import com.fenrelia.evvorix.presenter.VersionPresenter;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class AboutComponentImpl implements AboutComponent {
  /**
   * Parent graph. This component reuses its base-activity provider and the preference provider
   * reached through main.app instead of creating its own.
   */
  final MainAppComponentImpl main;

  private Provider<VersionContract.VersionView> viewProvider;

  private Provider<VersionPresenter> presenterProvider;

  private MembersInjector<AboutAty> aboutAtyMembersInjector;

  private AboutComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // getView is read only once here, so later changes to the module do not reach this component.
    // This line must run before the presenter line, because that line captures this field's
    // current value.
    this.viewProvider = InstanceFactory.create(builder.aboutModule.getView());
    this.presenterProvider = HistoryPresenterFactory2.create(main.baseActivityProvider, viewProvider);
    // Must come last, because it captures presenterProvider. If it ran earlier, the injector would
    // hold null.
    this.aboutAtyMembersInjector = AboutAtyMembersInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(AboutAty instance) {
    // Every call runs the same injector, so injecting the screen again repeats the preference and
    // presenter lookups.
    aboutAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements AboutComponent.Builder {
    private final MainAppComponentImpl parent;

    private AboutModule aboutModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public AboutComponent.Builder module(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    @Override
    public AboutComponent build() {
      // Calling build before module fails here with IllegalStateException naming the module class.
      // Passing null to module fails even earlier, with NullPointerException from checkNotNull.
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      return new AboutComponentImpl(parent, this);
    }
  }
}
