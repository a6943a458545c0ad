package com.fenrelia.evvorix.remote;

import kotlin.jvm.internal.Lambda;

/**
 * 描述：Portal 构造类
 */
final class RepositoryFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();
    RepositoryFactory() {
        super(0);
    }

    /**
     * Every call returns a new EvvorixRepository; instanceLazy is the only caller shown.
     */
    public final EvvorixRepository create() {
        return new EvvorixRepository();
    }

    @Override
    public Object invoke() {
        return this.create();
    }
}
