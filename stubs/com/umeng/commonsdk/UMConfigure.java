// Stand-in for the Umeng common SDK (com.umeng.commonsdk), not served by Maven Central: no analytics are set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
