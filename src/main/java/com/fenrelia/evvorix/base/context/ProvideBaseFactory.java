package com.fenrelia.evvorix.base.context;

import a.a.b_2;
import a.a.d;

import com.fenrelia.evvorix.base.BaseApplication;

/**
 * Supplies the module's BaseApplication; nothing is stored here, so every get() reads
 * module.getApp() again.
 */
public final class ProvideBaseFactory implements b_2<BaseApplication> {

    private final AppContextHolder module;

    /**
     * The module is required and kept for all later get() calls.
     */
    public ProvideBaseFactory(AppContextHolder module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        return provideBase();
    }

    public static b_2<BaseApplication> create(AppContextHolder module) {
        return new ProvideBaseFactory(module);
    }

    public BaseApplication provideBase() {
        return d.a(
                module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
