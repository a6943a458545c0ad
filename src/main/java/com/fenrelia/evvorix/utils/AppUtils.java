package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
final class AppUtils {

    /** The app's version code, or 0 if the package cannot be read. */
    static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private AppUtils() {
    }
}
