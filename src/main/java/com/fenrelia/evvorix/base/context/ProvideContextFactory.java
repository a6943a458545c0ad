/*
 * Supplies the Context held by an AppContextHolder as a Dagger factory, reading the holder again
 * on every get(). BaseComponentImpl wraps it so that it runs only once.
 */
package com.fenrelia.evvorix.base.context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ProvideContextFactory implements Factory<Context> {

    private final AppContextHolder module;

    public ProvideContextFactory(AppContextHolder module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(AppContextHolder module) {
        return new ProvideContextFactory(module);
    }

    public Context provideContext() {
        // A null Context throws a NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
