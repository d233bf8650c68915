/*
 * Wraps the platform countdown and passes its ticks and its finish on to one listener. The
 * listener field is read anew on every callback, so it can be set or replaced after start.
 */
package com.rallemex.uic.timer;

import android.os.CountDownTimer;

/**
 * A countdown that reports each interval and its end to a listener.
 */
public class CountdownTimer {
    private final CountDownTimer timer;
    /**
     * With a null listener, the callbacks are dropped but the countdown still runs.
     */
    private CountdownListener listener;

    public CountdownTimer(long millisInFuture, long intervalMillis) {
        timer = new CountDownTimer(millisInFuture, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Calling start after cancel begins again from the full duration.
     */
    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
