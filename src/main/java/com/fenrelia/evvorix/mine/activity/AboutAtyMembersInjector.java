/*
 * Dagger members injector for AboutAty: each injectMembers call takes one PreferenceStore and one
 * VersionPresenter from the stored providers and passes them to injectUtils, then setMPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.VersionPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutAtyMembersInjector implements MembersInjector<AboutAty> {
   private final Provider<PreferenceStore> utilsProvider;
   private final Provider<VersionPresenter> presenterProvider;

   public AboutAtyMembersInjector(Provider<PreferenceStore> utilsProvider, Provider<VersionPresenter> presenterProvider) {
      // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
      // stored and fails at get() during injection.
      assert utilsProvider != null;

      this.utilsProvider = utilsProvider;
      assert presenterProvider != null;

      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(AboutAty instance) {
      // A null target throws before either provider is asked for a value.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.injectUtils(this.utilsProvider.get());
         instance.setMPresenter(this.presenterProvider.get());
      }
   }

   public static MembersInjector<AboutAty> create(Provider<PreferenceStore> utilsProvider, Provider<VersionPresenter> presenterProvider) {
      return new AboutAtyMembersInjector(utilsProvider, presenterProvider);
   }
}
