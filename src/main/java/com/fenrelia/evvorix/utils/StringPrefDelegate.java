/*
 * Backs a Kotlin delegated String property with a SharedPreferences entry in the owning
 * PreferenceStore. getValue and setValue cast the owner to PreferenceStore and pass the work to
 * readString and writeString. The key is the one given or, when that is null, the property's name.
 */
package com.fenrelia.evvorix.utils;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class StringPrefDelegate implements ReadWriteProperty {
    private final String defaultValue;
    private final String key;

    public StringPrefDelegate(String key, String defaultValue) {
        // The default must be non-null, so a missing entry always reads back as a non-null string.
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(Object thisRef, KProperty property) {
        return this.readString(((PreferenceStore)thisRef), property);
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        this.writeString(((PreferenceStore)thisRef), property, ((String)value));
    }

    public String readString(PreferenceStore thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        String fallback = this.defaultValue;
        String stored = thisRef.getPreferences().getString((this.key == null ? property.getName() : this.key), fallback);
        // Throws IllegalStateException if getString yields null, so the method keeps its non-null
        // return type.
        Intrinsics.checkExpressionValueIsNotNull(stored, "thisRef.preferences.getS\u2026perty.name, defaultValue)");
        return stored;
    }

    public void writeString(PreferenceStore preferenceStore, KProperty<?> kProperty, String value) {
        Intrinsics.checkParameterIsNotNull(preferenceStore, "thisRef");
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        // A null value is rejected with an exception before the editor is opened. apply() updates
        // memory at once and writes to disk in the background.
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
        editor.putString((this.key == null ? kProperty.getName() : this.key), value).apply();
    }
}
