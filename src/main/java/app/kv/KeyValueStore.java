/*
 * Typed reads and writes over one private SharedPreferences file, named by name and opened from
 * the app context on each call. Writes use apply(), so they return before the file reaches disk,
 * while later reads in the process already see the new value.
 */
package app.kv;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppHelper;

/**
 * The app's key-value store, kept on the device in one SharedPreferences file.
 */
public final class KeyValueStore {
    public final String name;

    public KeyValueStore(String name) {
        this.name = name;
    }

    public SharedPreferences prefs() {
        // The file is looked up again on every call, so the store keeps no handle of its own.
        return AppHelper.getApp().getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    /** Returns null when the key holds no value. */
    public String getString(String key) {
        // Unlike the other getters, this one takes no default.
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Each getter returns its default when the key is absent, and SharedPreferences throws
     * ClassCastException when the key holds another type.
     */
    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }
}
