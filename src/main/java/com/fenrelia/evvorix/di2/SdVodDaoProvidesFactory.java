/*
 * Hands Dagger an SDVodDao by calling DatabaseModule.provideSdVodDao on every get, so each request
 * builds a new DAO.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.db.SDVodDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdVodDaoProvidesFactory implements Factory<SDVodDao> {
  private final DatabaseModule module;

  public SdVodDaoProvidesFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SDVodDao get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSdVodDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SDVodDao> create(DatabaseModule module) {
    return new SdVodDaoProvidesFactory(module);
  }
}
