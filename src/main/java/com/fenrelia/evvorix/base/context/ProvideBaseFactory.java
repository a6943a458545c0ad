/*
 * Supplies the BaseApplication held by an AppContextHolder as a Dagger factory. Each get() asks
 * the holder again, and caching is left to the DoubleCheck wrapper that BaseComponentImpl puts
 * around it.
 */
package com.fenrelia.evvorix.base.context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fenrelia.evvorix.base.BaseApplication;

public final class ProvideBaseFactory implements Factory<BaseApplication> {

    private final AppContextHolder module;

    public ProvideBaseFactory(AppContextHolder module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        return provideBase();
    }

    public static Factory<BaseApplication> create(AppContextHolder module) {
        return new ProvideBaseFactory(module);
    }

    public BaseApplication provideBase() {
        // A null application is rejected with a NullPointerException that carries this message.
        return Preconditions.checkNotNull(
                module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
