/*
 * Receives a countdown's remaining time on each tick and once at its end.
 */
package com.rallemex.uic.timer;

public interface CountdownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
