/*
 * Singleton one-argument function that adds FLAG_ACTIVITY_CLEAR_TOP to a given Intent and returns
 * that same Intent.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BindSuccessUserCenterIntent extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final BindSuccessUserCenterIntent INSTANCE = new BindSuccessUserCenterIntent();

    BindSuccessUserCenterIntent() {
        super(1);
    }

    public final Intent applyClearTopFlag(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The untyped entry point casts its argument to Intent, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return this.applyClearTopFlag((Intent) o);
    }
}
