/*
 * Writes the flag as a boolean, so read it back with a Boolean default.
 */
package com.rallemex.uic.storage;

import android.content.Context;

/**
 * Stores a boolean flag in SpUtil's store.
 */
public class FlagUtil {
    public static void save(Context context, String key, boolean value) {
        SpUtil.put(context, key, value);
    }
}
