package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;

import b.c.b.i;
import b.c.b.j;

/**
 * Adds FLAG_ACTIVITY_CLEAR_TOP to the intent that opens LoginAty from the fallback email path.
 */
final class DefaultLoginIntent extends j implements b.c.a.b_2 {

    public static final DefaultLoginIntent INSTANCE = new DefaultLoginIntent();

    DefaultLoginIntent() {
        super(1);
    }

    public final Intent applyClearTopFlag(Intent intent) {
        i.b(intent, "intent");
        // addFlags ORs the flag in and returns the same intent, so existing flags stay.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public Object invoke(Object o) {
        return this.applyClearTopFlag((Intent) o);
    }
}
