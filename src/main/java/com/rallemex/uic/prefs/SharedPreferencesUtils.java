/*
 * Read-only forwarder to storage SpUtil's default file; the default's type picks how the value is
 * read.
 */
package com.rallemex.uic.prefs;

import android.content.Context;

/**
 * Reads com.rallemex.uic.storage.SpUtil's store.
 */
public class SharedPreferencesUtils {
    public static Object get(Context context, String key, Object defaultValue) {
        return com.rallemex.uic.storage.SpUtil.get(context, key, defaultValue);
    }
}
