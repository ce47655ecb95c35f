package com.eldero.android.complat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store: getInstance() is the app's default file, getInstance(name) a named one.
 */
public final class SpHelper {

    private final SharedPreferences sp;

    private SpHelper(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SpHelper getInstance() {
        return getInstance(AppUtils.getApp().getPackageName() + "_preferences");
    }

    /** The Context keeps one SharedPreferences per name, so a new wrapper each call is cheap. */
    public static SpHelper getInstance(String name) {
        return new SpHelper(AppUtils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static SpHelper getDefault() {
        return getInstance();
    }

    public static SpHelper getNamed(String name) {
        return getInstance(name);
    }

    /** Stores String, Integer, Boolean, Long and Float as themselves, anything else as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    /** The stored value, or def when the key is absent; its type is def's type. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = sp.getAll().get(key);
        return value == null ? def : (T) value;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
