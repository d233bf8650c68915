package com.solrevo.greenwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher would (README): the host's part and nothing more. It opens the
 * manifest's launcher activity, runs the main looper in real time, follows the activities that
 * are started, and prints the activity in front and the texts it shows whenever they change.
 * Not a test: surefire runs it only when named, mvn test -Dtest=Launch (-Dlaunch.seconds=N).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("launch.seconds", 15);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = open(intent);
        String shown = "";
        for (long t = 0; t < seconds * 1000; t += 100) {
            TestSupport.idleFor(100);
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = open(next);
            }
            List<String> texts = new ArrayList<>();
            collect(front.getWindow().getDecorView(), texts);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    collect(dialog.getWindow().getDecorView(), texts);
                }
            }
            String now = front.getClass().getSimpleName() + (front.isFinishing() ? " (finishing)" : "") + ": " + texts;
            if (!now.equals(shown)) {
                System.out.println(String.format("%6.1fs  %s", t / 1000.0, now));
                shown = now;
            }
        }
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
