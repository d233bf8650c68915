/*
 * Turns dp into pixels, rounding half up: 10 dp at density 2.75 gives 28.
 */
package com.rallemex.uic.util;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
