/*
 * Writes and clears SDK settings in a SharedPreferences instance, keyed by each ConfigurationKey's
 * prefKey. putValue picks the typed setter from the value's runtime class, and clearAll removes
 * every key listed in ConfigurationKey.ENTRIES.
 */
package com.pelmelix.m2sdk.core;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.p_2;

public final class SharedPreferencesStore {
    public final SharedPreferences prefs;

    public SharedPreferencesStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Each branch opens its own editor and applies it asynchronously. A Double is narrowed to
     * float, so it must be read back with getFloat. A List is stored as the string returned by
     * p_2.L0. Any other value, null included, is stored as its String.valueOf text, so null
     * becomes "null".
     */
    public final void putValue(ConfigurationKey key, Object value) {
        String str = key.prefKey;
        if (value instanceof Boolean) {
            this.prefs.edit().putBoolean(str, ((Boolean) value).booleanValue()).apply();
        } else if (value instanceof Double) {
            this.prefs.edit().putFloat(str, (float) ((Number) value).doubleValue()).apply();
        } else if (value instanceof Integer) {
            this.prefs.edit().putInt(str, ((Number) value).intValue()).apply();
        } else if (value instanceof Float) {
            this.prefs.edit().putFloat(str, ((Number) value).floatValue()).apply();
        } else if (value instanceof Long) {
            this.prefs.edit().putLong(str, ((Number) value).longValue()).apply();
        } else if (value instanceof List) {
            this.prefs.edit().putString(str, p_2.L0((List) value, null, null, null, null, 63)).apply();
        } else {
            this.prefs.edit().putString(str, String.valueOf(value)).apply();
        }
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    public final void clearAll() {
        for (ConfigurationKey k : (Iterable<ConfigurationKey>) ConfigurationKey.ENTRIES) {
            this.prefs.edit().remove(k.prefKey).apply();
        }
    }

}
