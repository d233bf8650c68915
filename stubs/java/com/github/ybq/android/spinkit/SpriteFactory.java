/*
 * Stand-in for the SpinKit library's SpriteFactory (no registry here serves it).
 */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {
    public static Sprite create(Style style) {
        return new Sprite(style);
    }
}
