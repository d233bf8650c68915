/*
 * Same-package forwarder to SpUtil's default file; it shares its name with
 * com.rallemex.uic.prefs.PrefsUtil.
 */
package com.rallemex.uic.storage;

import android.content.Context;

/**
 * Another name for SpUtil's store.
 */
public class PrefsUtil {
    public static void put(Context context, String key, Object value) {
        SpUtil.put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return SpUtil.get(context, key, defaultValue);
    }
}
