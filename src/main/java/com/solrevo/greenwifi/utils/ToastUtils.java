/*
 * Builds a toast without showing it; the caller must call show().
 */
package com.solrevo.greenwifi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
