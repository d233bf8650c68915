/*
 * Keeps values in a private SharedPreferences file. The two-argument overloads fill in FILE_NAME,
 * and the three-argument overloads take any file. put picks the editor call from the value's
 * runtime type, and get picks the getter from the default's type. A key must therefore be read
 * with a default of the same type it was written with.
 */
package com.rallemex.uic.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preference store of the app. get returns the stored value typed like its default
 * (String, Integer, Long, Boolean, Float); the other preference helpers hand on to this class.
 */
public class SpUtil {
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        put(context, FILE_NAME, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return get(context, FILE_NAME, key, defaultValue);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 becomes the String
            // "1.5". A null value reaches putString, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk later, without reporting failure.
        editor.apply();
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // defaultValue must be null or a String here, since anything else fails this cast.
        return sp.getString(key, (String) defaultValue);
    }
}
