/*
 * Hands Dagger a VodDao by calling DatabaseModule.provideVodDao on every get, so each request
 * builds a new DAO.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.db.VodDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VodDaoProvidesFactory implements Factory<VodDao> {
  private final DatabaseModule module;

  public VodDaoProvidesFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VodDao get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideVodDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VodDao> create(DatabaseModule module) {
    return new VodDaoProvidesFactory(module);
  }
}
