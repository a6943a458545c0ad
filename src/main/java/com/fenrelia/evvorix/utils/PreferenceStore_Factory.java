/*
 * Dagger factory for PreferenceStore: each call to get() builds a new store from whatever Context
 * the provider returns at that time, and it keeps no instance of its own.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStore_Factory implements Factory<PreferenceStore> {
  private final Provider<Context> contextProvider;

  public PreferenceStore_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return new PreferenceStore(contextProvider.get());
  }

  public static Factory<PreferenceStore> create(Provider<Context> contextProvider) {
    return new PreferenceStore_Factory(contextProvider);
  }
}
