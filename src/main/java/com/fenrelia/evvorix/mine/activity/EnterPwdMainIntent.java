/*
 * Singleton one-argument function that adds FLAG_ACTIVITY_CLEAR_TOP to an Intent and returns it;
 * EnterPwdAty passes it when it opens MainAty after a successful login.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EnterPwdMainIntent extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final EnterPwdMainIntent INSTANCE = new EnterPwdMainIntent();

    EnterPwdMainIntent() {
        super(1);
    }

    /**
     * A null intent fails the Kotlin parameter check before the flag is set.
     */
    public final Intent applyClearTopFlag(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public Object invoke(Object o) {
        return this.applyClearTopFlag((Intent) o);
    }
}
