/*
 * Starts one-shot view animations: animateIn reuses AnimUtil.fadeIn, and translate shifts the
 * drawn view by pixel offsets from where it sits.
 */
package com.rallemex.uic.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * View animations for the dialogs.
 */
public class AnimUtils {
    public static void animateIn(View view, long durationMs) {
        AnimUtil.fadeIn(view, durationMs);
    }

    public static void translate(View view, float fromX, float toX, float fromY, float toY, long durationMs) {
        // Only where the view is drawn moves during the run; its layout position stays the same.
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
    }
}
