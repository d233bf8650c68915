/*
 * Stand-in for the SpinKit library's Style (no registry here serves it): the spinner shapes that
 * SpriteFactory draws.
 */
package com.github.ybq.android.spinkit;

public enum Style {
    CIRCLE,
    RING,
    ARC,
    BAR,
    SQUARE,
    DOTS,
    PULSE,
    DOUBLE_BOUNCE
}
