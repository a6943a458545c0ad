/*
 * Single-argument function that LoginAty.openRegister passes to
 * NavigationUtils.startActivityWithExtras. invoke casts its argument to Intent, puts the fromLogin
 * extra from RegisterAty.Companion as true, and returns the same intent. A null intent fails
 * checkParameterIsNotNull, and an argument of another type fails the cast.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RegisterIntentInitializer extends Lambda implements Function1 {

    public static final RegisterIntentInitializer INSTANCE = new RegisterIntentInitializer();

    public final Intent addFromLoginExtra(Intent intent)
    {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String key = RegisterAty.Companion.getFromLoginKey();
        boolean flag = true;
        intent.putExtra(key, flag);
        return intent;
    }

    @Override
    public Object invoke(Object obj) {
        return ((Object) (addFromLoginExtra((Intent)obj)));
    }

    RegisterIntentInitializer() {
        super(1);
    }
}
