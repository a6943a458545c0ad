package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import b.c.b.i;
import b.c.b.j;

import com.fenrelia.evvorix.activity.UserPolicyAty;

final class PolicyExtraSetter extends j implements b.c.a.b_2 {
    final String policyName;

    PolicyExtraSetter(String str) {
        super(1);
        this.policyName = str;
    }

    /**
     * Puts the policy name under UserPolicyAty's type key and returns the same intent.
     */
    public final Intent setExtra(Intent intent) {
        i.b(intent, "intent");
        intent.putExtra(UserPolicyAty.Companion.getTypeKey(), this.policyName);
        return intent;
    }

    @Override
    public Object invoke(Object o) {
        return setExtra((Intent) o);
    }
}
