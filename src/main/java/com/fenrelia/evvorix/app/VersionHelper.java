/*
 * Reads the app's version name from the PackageManager using the application context, returning
 * "V1.0.0" when the package lookup fails or reports no version name; it is used through the single
 * INSTANCE.
 */
package com.fenrelia.evvorix.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class VersionHelper {
   public static final VersionHelper INSTANCE;

    public final String getVersionName(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Starts null, so a NameNotFoundException, which is only printed, leads to the fallback
        // below.
        PackageInfo info = (PackageInfo)null;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        PackageManager packageManager = applicationContext.getPackageManager();

        try {
            Context packageContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(packageContext, "context.applicationContext");
            info = packageManager.getPackageInfo(packageContext.getPackageName(), 64);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String result;
        // Both a null PackageInfo and a null versionName fall through to the fixed default.
        if(info != null) {
            String versionName = info.versionName;
            if(versionName != null) {
                result = versionName;
                return result;
            }
        }

        result = "V1.0.0";
        return result;
    }

    private VersionHelper() {
    }

    static {
        // The static block creates the one instance; the private constructor blocks any other.
        VersionHelper helper = new VersionHelper();
        INSTANCE = helper;
    }
}
