/*
 * Stores values in one private preferences file through the application context, picking the typed
 * setter by the value's runtime class and writing with apply(). get() picks the getter by the
 * default's class, so a key must be read with a default of the type it was written with; a
 * mismatched read throws ClassCastException.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store; values come back typed like the default given to get().
 */
public class SPUtils {
    private static final String FILE = "framework_sp";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = sp(context).edit();
        if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            // Doubles, Strings and anything else go in as text: put(k, 1.5d) stores "1.5", and a
            // null value stores "null".
            e.putString(key, String.valueOf(value));
        }
        e.apply();
    }

    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A null default reads back null for a missing key; a number saved as text must be read
        // with a String default.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
