// Stand-in for an obfuscated network utility (com.b.a.a.a_2) from a library that is not served anywhere:
// a.b(context) tells whether a network connection is up (the feed only auto-plays then).
package com.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public boolean b(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
