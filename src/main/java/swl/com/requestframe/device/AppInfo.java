/*
 * Static helpers that read the app's package name, version code and version name through the
 * static appContext, and make random 32-hex-digit identifiers. appContext must be assigned before
 * any package lookup, because each lookup dereferences it directly.
 */
package swl.com.requestframe.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class AppInfo {

    public static Context appContext;

    /**
     * 获取应用程序包名
     */
    public static String getPackageName() {
        return appContext.getPackageName();
    }

    /**
     * [获取应用程序版本号]
     */
    public static int getVersionCode() {
        String packName = getPackageName();
        try {
            // Returns 0 when the package manager can't find the package.
            return appContext.getPackageManager().getPackageInfo(packName, PackageManager.GET_SIGNATURES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * 获取版本名字
     */
    public static String getVersionName() {
        String packname = appContext.getPackageName();
        try {
            // Prefixing with "" turns a null versionName into the text "null" rather than
            // throwing, before trimming.
            return ("" + appContext.getPackageManager().getPackageInfo(packname, PackageManager.GET_SIGNATURES).versionName).trim();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 产生UUID
     */
    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString().replaceAll("-", "").toString();
        if (uuid.length() > 36) {
            uuid = uuid.substring(0, 36).toString();
        }
        return uuid.toString();
    }

}
