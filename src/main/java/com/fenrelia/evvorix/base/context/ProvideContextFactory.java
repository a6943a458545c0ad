package com.fenrelia.evvorix.base.context;

import a.a.b_2;
import a.a.d;

import android.content.Context;

/**
 * Supplies the module's Context; nothing is stored here, so every get() reads module.getContext()
 * again.
 */
public final class ProvideContextFactory implements b_2<Context> {

    private final AppContextHolder module;

    /**
     * The module is required and kept for all later get() calls.
     */
    public ProvideContextFactory(AppContextHolder module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static b_2<Context> create(AppContextHolder module) {
        return new ProvideContextFactory(module);
    }

    public Context provideContext() {
        return d.a(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
