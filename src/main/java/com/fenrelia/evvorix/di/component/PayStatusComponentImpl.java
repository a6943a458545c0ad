/*
 * Builds the object graph for a PayStatusAty screen on top of the app-wide MainAppComponentImpl.
 * The Builder collects a PayStatusModule. build() checks that it is present and hands itself to
 * the private constructor. initialize() then chains three providers: the module's view, a
 * HomePresenter made from that view and the parent's baseActivityProvider, and a members injector
 * that combines the presenter with the preference provider. inject() applies that injector to an
 * activity.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.PayStatusAty;
import com.fenrelia.evvorix.activity.PayStatusAtyInjector;
import com.fenrelia.evvorix.di.module.PayStatusModule;
import com.fenrelia.evvorix.mvp.contract.PayStatusContract;
import com.fenrelia.evvorix.presenter.HomePresenter;
import com.fenrelia.evvorix.presenter.HomePresenterFactory;
import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class PayStatusComponentImpl implements PayStatusComponent {
  /**
   * Parent graph whose baseActivityProvider and app.prefProvider feed initialize().
   */
  final MainAppComponentImpl main;

  private Provider<PayStatusContract.View> viewProvider;

  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<PayStatusAty> payStatusAtyMembersInjector;

  private PayStatusComponentImpl(MainAppComponentImpl parent, Builder builder) {
    this.main = parent;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view provider must be assigned first, because the next line passes this field's current
    // value; reordered, the presenter factory would receive null.
    this.viewProvider = InstanceFactory.create(builder.payStatusModule.getView());
    this.presenterProvider = HomePresenterFactory.create(main.baseActivityProvider, viewProvider);
    this.payStatusAtyMembersInjector = PayStatusAtyInjector.create(main.app.prefProvider, presenterProvider);
  }

  @Override
  public void inject(PayStatusAty instance) {
    payStatusAtyMembersInjector.injectMembers(instance);
  }

  static final class Builder implements PayStatusComponent.Builder {
    private final MainAppComponentImpl parent;

    private PayStatusModule payStatusModule;

    Builder(MainAppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public PayStatusComponent.Builder module(PayStatusModule payStatusModule) {
      this.payStatusModule = Preconditions.checkNotNull(payStatusModule);
      return this;
    }

    @Override
    public PayStatusComponent build() {
      // Guards the one required module, so initialize() never reads a null
      // builder.payStatusModule; the message is the module's canonical name followed by "must be
      // set".
      if (payStatusModule == null) {
        throw new IllegalStateException(PayStatusModule.class.getCanonicalName() + " must be set");
      }
      return new PayStatusComponentImpl(parent, this);
    }
  }
}
