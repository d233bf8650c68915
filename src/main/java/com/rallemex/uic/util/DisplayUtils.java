/*
 * Gives whole-pixel sizes: dp2px widens the int and reuses DensityUtil, and getScreenWidth reads
 * the current display width.
 */
package com.rallemex.uic.util;

import android.content.Context;

public class DisplayUtils {
    public static int dp2px(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
