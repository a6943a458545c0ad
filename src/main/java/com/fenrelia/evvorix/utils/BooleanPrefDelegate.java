/*
 * Backs a Kotlin delegated Boolean property with a SharedPreferences entry from the owning
 * PreferenceStore. getValue and setValue cast the owner to PreferenceStore and pass the work to
 * readBoolean and writeBoolean, which pick the key and then read with a default or write through
 * an editor.
 */
package com.fenrelia.evvorix.utils;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class BooleanPrefDelegate implements ReadWriteProperty {
    private final String key;
    private final Boolean defaultValue;

    /**
     * With a null key, every read and write uses the delegated property's own name as the key. A
     * null default reads as false.
     */
    public BooleanPrefDelegate(String key, Boolean defaultValue) {
        super();
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(Object thisRef, KProperty property) {
        return this.readBoolean(((PreferenceStore)thisRef), property);
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        // Unboxing means a null value throws NullPointerException before anything is written.
        this.writeBoolean(((PreferenceStore)thisRef), property, ((boolean)(((Boolean)value))));
    }

    public Boolean readBoolean(PreferenceStore thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        return Boolean.valueOf(thisRef.getPreferences().getBoolean((this.key == null ? property.getName() : this.key), (this.defaultValue == null ? false : this.defaultValue.booleanValue())));
    }

    public void writeBoolean(PreferenceStore preferenceStore, KProperty<?> kProperty, boolean value) {
        Intrinsics.checkParameterIsNotNull(preferenceStore, "thisRef");
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
        // apply() updates the in-memory preferences at once and saves in the background, so a read
        // right after this one sees the new value.
        editor.putBoolean((this.key == null ? kProperty.getName() : this.key), value).apply();
    }
}
