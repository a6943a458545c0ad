/*
 * Supplies a LiveChannelPresenter to a SettingsFragment as a child of ListComponentImpl. Its
 * Builder only needs a ChannelViewModule. The BaseFragment provider comes from the parent's
 * baseFragmentProvider, and the app graph from the parent's main field. initialize() wraps the
 * module's ChannelView and builds the presenter provider from both. inject() null-checks the
 * fragment and passes it a presenter through injectPresenter.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.ChannelViewModule;
import com.fenrelia.evvorix.fragment.SettingsFragment;
import com.fenrelia.evvorix.mvp.contract.page.ChannelContract.ChannelView;
import com.fenrelia.evvorix.presenter2.LiveChannelPresenter;
import com.fenrelia.evvorix.presenter2.LiveChannelPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class SettingsComponentImpl implements SettingsComponent {
  private final ListComponentImpl parent;

  final MainAppComponentImpl main;

  private Provider<ChannelView> viewProvider;

  private Provider<LiveChannelPresenter> presenterProvider;

  private SettingsComponentImpl(ListComponentImpl parent, Builder builder) {
    this.parent = parent;
    this.main = parent.main;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = InstanceFactory.create(builder.channelViewModule.getView());
    // Reuses the parent's BaseFragment provider instead of creating its own, so this presenter
    // gets whatever fragment the ListComponentImpl supplies.
    this.presenterProvider = LiveChannelPresenterFactory.create(parent.baseFragmentProvider, viewProvider);
  }

  @Override
  public void inject(SettingsFragment instance) {
    Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
    instance.injectPresenter(presenterProvider.get());
  }

  static final class Builder implements SettingsComponent.SettingsComponentBuilder {
    private final ListComponentImpl parent;

    private ChannelViewModule channelViewModule;

    Builder(ListComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public SettingsComponent.SettingsComponentBuilder setModule(ChannelViewModule channelViewModule) {
      // Stores a non-null module and returns the builder; setting it twice keeps the last one.
      this.channelViewModule = Preconditions.checkNotNull(channelViewModule);
      return this;
    }

    @Override
    public SettingsComponent build() {
      if (channelViewModule == null) {
        throw new IllegalStateException(ChannelViewModule.class.getCanonicalName() + " must be set");
      }
      return new SettingsComponentImpl(parent, this);
    }
  }
}
