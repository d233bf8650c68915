/*
 * Forwards put and get to com.rallemex.uic.storage.SpUtil's default file, so keys written here can
 * be read through any of the other preference helpers.
 */
package com.rallemex.uic.prefs;

import android.content.Context;

/**
 * Another name for com.rallemex.uic.storage.SpUtil's store.
 */
public class PrefsUtil {
    public static void put(Context context, String key, Object value) {
        com.rallemex.uic.storage.SpUtil.put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return com.rallemex.uic.storage.SpUtil.get(context, key, defaultValue);
    }
}
