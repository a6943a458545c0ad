/*
 * Wires the interest-guide screen. The Builder collects a GuideInterestModule, and build() refuses
 * to proceed without it. initialize builds a view provider from the module and passes it, with the
 * parent's shared BaseActivity provider, to the interest presenter factory. inject supplies the
 * app preference first and then a presenter from that provider.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.GuideInterestAty;
import com.fenrelia.evvorix.di.module.GuideInterestModule;
import com.fenrelia.evvorix.mvp.contract.GuideInterestContract;
import com.fenrelia.evvorix.presenter.InterestPresenter;
import com.fenrelia.evvorix.presenter.InterestPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class GuideInterestComponentImpl implements GuideInterestComponent {
  final MainAppComponentImpl main;

  private Provider<GuideInterestContract.View> viewProvider;

  private Provider<InterestPresenter> presenterProvider;

  private GuideInterestComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view is read from the module once, at construction, and InstanceFactory returns that
    // same object on every get.
    this.viewProvider = InstanceFactory.create(builder.guideInterestModule.getView());
    this.presenterProvider = InterestPresenterFactory.create(main.baseActivityProvider, viewProvider);
  }

  @Override
  public void inject(GuideInterestAty instance) {
    // Throws a NullPointerException with this message before anything is injected.
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPreference(main.app.prefProvider.get());
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements GuideInterestComponent.Builder {
    private final MainAppComponentImpl parent;

    private GuideInterestModule guideInterestModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public GuideInterestComponent.Builder module(GuideInterestModule guideInterestModule) {
      this.guideInterestModule = Preconditions.checkNotNull(guideInterestModule);
      return this;
    }

    @Override
    public GuideInterestComponent build() {
      if (guideInterestModule == null) {
        throw new IllegalStateException(GuideInterestModule.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component from the module currently set, so one Builder can yield
      // several independent components.
      return new GuideInterestComponentImpl(parent, this);
    }
  }
}
