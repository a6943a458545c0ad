/*
 * Dagger component for the application that hands out one shared Context. The builder must be
 * given an AppContextHolder through register before build, or build throws IllegalStateException.
 * The Context provider is wrapped in DoubleCheck, so the factory runs on the first getContext and
 * later calls return that same instance. register and inject use a no-op members injector and
 * leave the application unchanged.
 */
package com.fenrelia.evvorix.base.dagger.component;

import android.content.Context;

import com.fenrelia.evvorix.base.BaseApplication;
import com.fenrelia.evvorix.base.context.AppContextHolder;
import com.fenrelia.evvorix.base.context.ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first Context the factory gives and returns it on every later get.
    this.provideContextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appContextHolder));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public void register(BaseApplication baseApplication) {
    MembersInjectors.<BaseApplication>noOp().injectMembers(baseApplication);
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    MembersInjectors.<BaseApplication>noOp().injectMembers(baseApplication);
  }

  public static final class Builder {
    private AppContextHolder appContextHolder;

    private Builder() {}

    public ApplicationComponent build() {
      // checkNotNull in register already rejects null, so this only catches a builder whose
      // register was never called.
      if (appContextHolder == null) {
        throw new IllegalStateException(AppContextHolder.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder register(AppContextHolder appContextHolder) {
      this.appContextHolder = Preconditions.checkNotNull(appContextHolder);
      return this;
    }
  }
}
