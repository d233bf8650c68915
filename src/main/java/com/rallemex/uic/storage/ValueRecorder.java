/*
 * Writes the text with putString, so read it back with a String or null default.
 */
package com.rallemex.uic.storage;

import android.content.Context;

/**
 * Stores a text value in SpUtil's store.
 */
public class ValueRecorder {
    public static void record(Context context, String key, String value) {
        SpUtil.put(context, key, value);
    }
}
