/*
 * Fills an App's MobileDao, VodDao and PreferenceStore by taking one value from each provider and
 * passing it to the matching @Inject setter.
 */
package com.fenrelia.evvorix.app;

import com.fenrelia.evvorix.db.MobileDao;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<MobileDao> mobileDaoProvider;

  private final Provider<VodDao> vodDaoProvider;

  private final Provider<PreferenceStore> prefProvider;

  public AppMembersInjector(
      Provider<MobileDao> mobileDaoProvider,
      Provider<VodDao> vodDaoProvider,
      Provider<PreferenceStore> prefProvider) {
    // Asserts, checked only when assertions are enabled.
    assert mobileDaoProvider != null;
    this.mobileDaoProvider = mobileDaoProvider;
    assert vodDaoProvider != null;
    this.vodDaoProvider = vodDaoProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<App> create(
      Provider<MobileDao> mobileDaoProvider,
      Provider<VodDao> vodDaoProvider,
      Provider<PreferenceStore> prefProvider) {
    return new AppMembersInjector(mobileDaoProvider, vodDaoProvider, prefProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null App is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is mobileDao, vodDao, pref; each App setter checks its argument with
    // checkParameterIsNotNull, so a provider returning null throws at that setter and the later
    // ones are not set.
    instance.setMobileDao(mobileDaoProvider.get());
    instance.setVodDao(vodDaoProvider.get());
    instance.setPref(prefProvider.get());
  }
}
