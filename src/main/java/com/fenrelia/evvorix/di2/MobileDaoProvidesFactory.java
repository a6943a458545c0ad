/*
 * Hands Dagger a MobileDao by calling DatabaseModule.provideMobileDao on every get, so each
 * request builds a new DAO.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.db.MobileDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileDaoProvidesFactory implements Factory<MobileDao> {
  private final DatabaseModule module;

  public MobileDaoProvidesFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MobileDao get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideMobileDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileDao> create(DatabaseModule module) {
    return new MobileDaoProvidesFactory(module);
  }
}
