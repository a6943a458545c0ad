package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.activity.BaseActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delivers a BaseActivity to Dagger by reading BaseActivityModule's stored activity on each get
 * call.
 */
public final class BaseActivityProvidesFactory implements Factory<BaseActivity> {
  private final BaseActivityModule module;

  public BaseActivityProvidesFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    // A null activity in the module makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        module.getBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(BaseActivityModule module) {
    return new BaseActivityProvidesFactory(module);
  }
}
