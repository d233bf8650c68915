/*
 * Groups three one-shot view effects: an asset animation through LottieLoader, a fade from
 * transparent to opaque, and a vertical slide built on AnimUtils.translate.
 */
package com.rallemex.uic.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.airbnb.lottie.LottieAnimationView;
import com.rallemex.uic.anim.LottieLoader;

/**
 * View animations for the speed-up screen.
 */
public class AnimUtil {
    public static void loadLottie(Context context, LottieAnimationView view, String assetPath) {
        LottieLoader.load(context, view, assetPath);
    }

    public static void fadeIn(View view, long durationMs) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMs);
        view.startAnimation(animation);
    }

    /**
     * Slides the view vertically from fromY to toY pixels.
     */
    public static void slideIn(View view, int fromY, int toY, long durationMs) {
        // X stays at 0, so slideIn(v, 200, 0, 300) moves the view up from 200 pixels below its
        // place over 300 ms.
        AnimUtils.translate(view, 0f, 0f, fromY, toY, durationMs);
    }
}
