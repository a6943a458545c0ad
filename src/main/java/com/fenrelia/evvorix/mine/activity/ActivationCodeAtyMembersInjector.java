/*
 * Dagger members injector for ActivationCodeAty: injectMembers draws a PreferenceStore and an
 * ExchangePresenter from the two providers given to create or the constructor, and sets them
 * through injectUtils, then setPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.ExchangePresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActivationCodeAtyMembersInjector implements MembersInjector<ActivationCodeAty> {
   private final Provider<PreferenceStore> utilsProvider;
   private final Provider<ExchangePresenter> presenterProvider;

   public ActivationCodeAtyMembersInjector(Provider<PreferenceStore> utilsProvider, Provider<ExchangePresenter> presenterProvider) {
      // The null checks here are asserts, active only when the JVM runs with assertions enabled.
      assert utilsProvider != null;

      this.utilsProvider = utilsProvider;
      assert presenterProvider != null;

      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(ActivationCodeAty instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Each call asks the providers anew, so the values injected follow whatever scope those
         // providers were bound with.
         instance.injectUtils(this.utilsProvider.get());
         instance.setPresenter(this.presenterProvider.get());
      }
   }

   public static MembersInjector<ActivationCodeAty> create(Provider<PreferenceStore> utilsProvider, Provider<ExchangePresenter> presenterProvider) {
      return new ActivationCodeAtyMembersInjector(utilsProvider, presenterProvider);
   }
}
