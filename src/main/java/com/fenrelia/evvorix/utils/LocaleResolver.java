package com.fenrelia.evvorix.utils;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Turns the app's language setting ("en", "zh", "zh-hant") into a Locale.
 */
final class LocaleResolver {

    static Locale resolveLocale(String lang) {
        return Locale.forLanguageTag(lang);
    }

    /**
     * The device's own locale, whatever language the app has switched to.
     */
    static Locale getDefaultLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    private LocaleResolver() {
    }
}
