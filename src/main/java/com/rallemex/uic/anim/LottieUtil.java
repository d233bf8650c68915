/*
 * Hands its arguments straight to LottieLoader.load, so it behaves the same as
 * AnimUtil.loadLottie.
 */
package com.rallemex.uic.anim;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays an asset animation in a view through LottieLoader.
 */
public class LottieUtil {
    public static void play(Context context, LottieAnimationView view, String assetPath) {
        LottieLoader.load(context, view, assetPath);
    }
}
