/*
 * Reads and writes string values in the "user_data" SharedPreferences file through the application
 * context.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;

public final class UserPrefs {
    private static String prefsName = "user_data";
    public static final UserPrefs INSTANCE;

    /**
     * defaultKey is the lookup key, and defaultValue is returned when it is absent.
     */
    public final String getString(Context context, String defaultKey, String defaultValue) {
        return context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(defaultKey, defaultValue);
    }

    public final void putString(Context context, String defaultKey, String value) {
        // apply writes to disk in the background, but the in-memory map updates immediately, so a
        // getString right after sees the new value.
        context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(defaultKey, value).apply();
    }

    static {
        prefsName = "user_data";
        INSTANCE = new UserPrefs();
        prefsName = "user_data";
    }

    private UserPrefs() {
    }


}
