/*
 * Each instance looks up the preference file on every read and write, so instances for the same
 * key see each other's writes. getValue picks the typed getter from the class of the default
 * value, and setValue picks the putter from the class of the written value, so a key must be
 * written with the type it is read with. The two KProperty overloads forward to the plain pair,
 * which is what lets Kotlin use an instance with by.
 */
package cn.solvoLix.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.solvoLix.lib_base.BaseApp;
import kotlin.reflect.KProperty;

/**
 * One preference value of the app, read and written by key. Usable as a plain object
 * (getValue/setValue, or the Kotlin property value) and as a Kotlin property delegate.
 * The type of the default value (String, Int, Long, Boolean, Float) decides how it is stored.
 */
public class SharePreferenceUtils<T> {
    private static final String FILE_NAME = "app_preferences";
    private final String key;
    private final T defaultValue;

    public SharePreferenceUtils(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    private static SharedPreferences preferences() {
        return BaseApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        SharedPreferences sp = preferences();
        Object value;
        if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String || defaultValue == null) {
            value = sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            throw new IllegalArgumentException("This type can't be read from preferences: " + defaultValue.getClass());
        }
        return (T) value;
    }

    public void setValue(T value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String || value == null) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("This type can't be saved into preferences: " + value.getClass());
        }
        // apply writes to disk in the background, and the in-memory value is visible to the next
        // getValue at once.
        editor.apply();
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        return getValue();
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        setValue(value);
    }

    /** Removes the value stored under the key. */
    public static void clearPreference(String key) {
        preferences().edit().remove(key).apply();
    }
}
