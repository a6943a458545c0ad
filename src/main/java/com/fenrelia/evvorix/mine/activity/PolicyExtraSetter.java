/*
 * Kotlin one-argument function that writes the policy name given at construction into an Intent
 * under UserPolicyAty's type key and returns that same Intent.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fenrelia.evvorix.activity.UserPolicyAty;

final class PolicyExtraSetter extends Lambda implements kotlin.jvm.functions.Function1 {
    final String policyName;

    PolicyExtraSetter(String str) {
        super(1);
        this.policyName = str;
    }

    public final Intent setExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.putExtra(UserPolicyAty.Companion.getTypeKey(), this.policyName);
        return intent;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Intent, so any other type throws ClassCastException here.
        return setExtra((Intent) o);
    }
}
