/*
 * Sets a view's composition from an asset path and starts it at once, replacing whatever
 * composition the view held before.
 */
package com.rallemex.uic.anim;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Loads a Lottie composition from the assets into a view and plays it once.
 */
public class LottieLoader {
    public static void load(Context context, LottieAnimationView view, String assetPath) {
        view.setAnimation(assetPath);
        view.playAnimation();
    }
}
