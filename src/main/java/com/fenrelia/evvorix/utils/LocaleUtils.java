/*
 * Reads the default locale's language code. isChinese matches "zh" ignoring case, so a Chinese
 * locale counts whatever its region.
 */
package com.fenrelia.evvorix.utils;

import java.util.Locale;

public class LocaleUtils {
    public static boolean isChinese(){
        return Locale.getDefault().getLanguage().equalsIgnoreCase("zh");
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
