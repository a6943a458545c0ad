package com.fenrelia.evvorix.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.app.VersionHelper;

/**
 * Preference keys and checks shared by the start-up and the mine pages.
 */
public final class PreferenceUtils {

    /**
     * The "show_introduce" key of this version, so the introduction shows again after an update.
     */
    public static String getIntroduceKey(Context context) {
        return "introduce_" + getVersionName(context);
    }

    public static String getVersionName(Context context) {
        return VersionHelper.INSTANCE.getVersionName(context);
    }

    public static boolean my_hasCameraPermission() {
        return ContextCompat.checkSelfPermission(App.Companion.getInstance(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private PreferenceUtils() {
    }
}
