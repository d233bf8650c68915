/*
 * Test helpers that advance the main looper in 20 ms steps alongside matching real sleeps, plus
 * polling for a started activity. Tests that wait on timers or background threads use them.
 */
package com.solrevo.greenwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

/**
 * Lets the main looper's clock follow real time, so that worker threads (the splash's progress,
 * Lottie's loading, reports) and posted work run side by side as on a device.
 */
public class TestSupport {
    public static void idleFor(long ms) throws InterruptedException {
        // ms is rounded up to a multiple of 20: idleFor(30) sleeps and idles 40 ms, and a value of
        // 0 or less does nothing.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The next activity that activity starts within ms, or null.
     */
    public static Intent waitForStart(Activity activity, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idleFor(20);
        }
        return null;
    }
}
