/*
 * Applies a language to a Context's resources. From Android N, createLocalizedContext returns a
 * new configuration context for the locale. Before N, it changes the existing resources' locale in
 * place and returns the same context. LocaleResolver turns the language string into a Locale.
 */
package com.fenrelia.evvorix.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class LocaleUtil {

    private static HashMap<String, Locale> localeMap = new HashMap<String, Locale>(7) {{
        put("en", Locale.ENGLISH);
        put("zh", Locale.SIMPLIFIED_CHINESE);
        put("zh-hant", Locale.TRADITIONAL_CHINESE);
    }};

    public static Context createLocalizedContext(Context context, String lang) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationContext(context, lang);
        } else {
            updateLocale(context, lang);
            return context;
        }
    }

    /**
     * 更新语言
     */
    public static void updateLocale(Context context, String lang) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale locale = LocaleResolver.resolveLocale(lang);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationContext(Context context, String lang) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        Locale locale;
        // Only this path falls back to LocaleResolver's default for a null or empty lang;
        // updateLocale passes lang to resolveLocale as it is.
        if (TextUtils.isEmpty(lang)) {
            locale = LocaleResolver.getDefaultLocale();
        } else {
            locale = LocaleResolver.resolveLocale(lang);
        }
        configuration.setLocale(locale);

        // Callers must use the returned context to get resources in the new locale.
        return context.createConfigurationContext(configuration);
    }
}
