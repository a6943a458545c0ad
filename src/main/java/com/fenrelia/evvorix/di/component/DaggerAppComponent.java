/*
 * Root graph of the application, built from a DatabaseModule and an outer ApplicationComponent.
 * initialize creates a context provider that calls the outer component on each lookup. A
 * preference-store provider is memoized on top of that context, and three DAO providers come from
 * the database module. The App object is injected with two of the DAOs and the preference store.
 * Screen graphs start from getMainSubcomponent, whose builder is bound to this root and can use
 * its package-visible provider fields.
 */
package com.fenrelia.evvorix.di.component;

import android.content.Context;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.app.AppMembersInjector;
import com.fenrelia.evvorix.base.dagger.component.ApplicationComponent;
import com.fenrelia.evvorix.db.MobileDao;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.di2.DatabaseModule;
import com.fenrelia.evvorix.di2.MobileDaoProvidesFactory;
import com.fenrelia.evvorix.di2.SdVodDaoProvidesFactory;
import com.fenrelia.evvorix.di2.VodDaoProvidesFactory;
import com.fenrelia.evvorix.utils.PreferenceStore;
import com.fenrelia.evvorix.utils.PreferenceStore_Factory;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Calls the outer component's getContext on every get. A null context becomes a
   * NullPointerException with the message shown there.
   */
  private Provider<Context> contextProvider;

  /**
   * Package-visible so that child graphs can share this one memoized store.
   */
  Provider<PreferenceStore> prefProvider;

  Provider<MobileDao> mobileDaoProvider;

  /**
   * Also package-visible; the collection child graph reaches this provider through its parent
   * chain.
   */
  Provider<VodDao> vodDaoProvider;

  Provider<SDVodDao> sdVodDaoProvider;

  private MembersInjector<App> appMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // Only checked when assertions are enabled. Normally build has already validated both inputs
    // before this constructor runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captured in a local so that the anonymous factory below can use it on every later lookup.
    final ApplicationComponent baseAppComponent = builder.baseAppComponent;
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                baseAppComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck means PreferenceStore is created lazily, at most once per root component, and
    // every consumer gets that same instance.
    this.prefProvider = DoubleCheck.provider(PreferenceStore_Factory.create(contextProvider));
    // These DAO providers are not wrapped in DoubleCheck here, so whether repeated gets return one
    // object depends on the factories and the module.
    this.mobileDaoProvider = MobileDaoProvidesFactory.create(builder.databaseModule);
    this.vodDaoProvider = VodDaoProvidesFactory.create(builder.databaseModule);
    this.sdVodDaoProvider = SdVodDaoProvidesFactory.create(builder.databaseModule);
    // Must follow the provider assignments above, because it captures their current values.
    this.appMembersInjector = AppMembersInjector.create(mobileDaoProvider, vodDaoProvider, prefProvider);
  }

  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public MainAppComponent.Builder getMainSubcomponent() {
    // Returns a new builder for each call, bound to this root component.
    return new MainAppComponentImpl.Builder(this);
  }

  public static final class Builder {
    private DatabaseModule databaseModule;

    private ApplicationComponent baseAppComponent;

    private Builder() {}

    public AppComponent build() {
      // databaseModule is checked before baseAppComponent, so with both missing the message names
      // DatabaseModule.
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException. A second call replaces the earlier component.
     */
    public Builder baseAppComponent(ApplicationComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }
}
