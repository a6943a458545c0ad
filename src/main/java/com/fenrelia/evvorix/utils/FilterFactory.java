/*
 * Creates PreferenceStore property delegates for string and boolean keys. The $default helpers
 * supply omitted arguments from a bitmask, the form Kotlin default parameters take in Java.
 */
package com.fenrelia.evvorix.utils;

import kotlin.properties.ReadWriteProperty;

final class FilterFactory {
    public static final FilterFactory INSTANCE;

    /**
     * Bit 1 of mask replaces key with null and bit 2 replaces the default. For example, mask 3
     * yields createStringFilter(null, ""). marker is ignored.
     */
    public static ReadWriteProperty createStringFilter$default(FilterFactory filterFactory, String key, String defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            key = (String) null;
        }
        if ((mask & 2) != 0) {
            defaultValue = "";
        }
        return filterFactory.createStringFilter(key, defaultValue);
    }

    public static ReadWriteProperty createBooleanFilter$default(FilterFactory filterFactory, String key, boolean defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            key = (String) null;
        }
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return filterFactory.createBooleanFilter(key, defaultValue);
    }


    public final ReadWriteProperty<PreferenceStore, String> createStringFilter(String key, String defaultValue) {
        // A null default becomes "", so StringPrefDelegate always gets a non-null fallback.
        if (defaultValue == null) {
            defaultValue = "";
        }
        return new StringPrefDelegate(key, defaultValue);
    }


    public final ReadWriteProperty<PreferenceStore, Boolean> createBooleanFilter(String key, boolean defaultValue) {
        return new BooleanPrefDelegate(key, defaultValue);
    }

    static {
        INSTANCE = new FilterFactory();
    }

    private FilterFactory() {
    }

}
