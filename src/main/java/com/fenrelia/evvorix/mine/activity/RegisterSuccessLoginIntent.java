/*
 * Singleton one-argument function that adds FLAG_ACTIVITY_CLEAR_TOP to an Intent and returns it;
 * EmailCheckOverAty passes it when its register path opens LoginAty.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RegisterSuccessLoginIntent extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final RegisterSuccessLoginIntent INSTANCE = new RegisterSuccessLoginIntent();

    RegisterSuccessLoginIntent() {
        super(1);
    }

    public final Intent applyClearTopFlag(Intent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return it;
    }

    /**
     * Casts its argument to Intent, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return this.applyClearTopFlag((Intent) o);
    }
}
