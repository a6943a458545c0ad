/*
 * Zero-argument function that OrderAty passes to LazyKt.lazy as its adapter builder; each invoke
 * returns a new OrderAdapter, and the lazy calls it once.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.mine.adapter.OrderAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderAdapterFactory extends Lambda implements Function0 {

    public static final OrderAdapterFactory INSTANCE = new OrderAdapterFactory();

    public final OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

    @Override
    public Object invoke() {
        return ((Object) (createAdapter()));
    }

    OrderAdapterFactory() {
        super(0);
    }
}
