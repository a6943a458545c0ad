package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delivers a BaseFragment to Dagger by reading BaseFragmentModule's stored fragment on each get
 * call.
 */
public final class BaseFragmentProvidesFactory implements Factory<BaseFragment> {
  private final BaseFragmentModule module;

  public BaseFragmentProvidesFactory(BaseFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragment get() {
    // A null fragment in the module makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        module.getBaseFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment> create(BaseFragmentModule module) {
    return new BaseFragmentProvidesFactory(module);
  }
}
