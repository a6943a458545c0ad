/*
 * Keeps the BaseFragment passed to the constructor and returns that one instance whenever Dagger
 * needs a BaseFragment.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.fragment.BaseFragment;
import dagger.Module;
import dagger.Provides;

@Module
public final class BaseFragmentModule {

    private final BaseFragment baseFragment;

    public BaseFragmentModule(BaseFragment baseFrag) {
        baseFragment = baseFrag;
    }

    @Provides
    public final BaseFragment getBaseFragment() {
        return baseFragment;
    }
}
