/*
 * Supplies, through one shared no-argument function object, a new DecimalFormat with pattern
 * "0.00", which always shows two decimals, e.g. 12.5 becomes 12.50.
 */
package com.fenrelia.evvorix.fragment;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DecimalFormatFactory extends Lambda implements Function0 {

    public static final DecimalFormatFactory INSTANCE = new DecimalFormatFactory();

    @Override
    public Object invoke() {
        return this.create();
    }

    DecimalFormatFactory() {
        super(0);
    }

    public final DecimalFormat create() {
        return new DecimalFormat("0.00");
    }
}
