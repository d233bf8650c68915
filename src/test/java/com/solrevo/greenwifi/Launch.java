/*
 * Runs the app for a set time and logs what it shows. open() takes each activity through its whole
 * lifecycle. start() advances the main looper in 100 ms real-time steps, switches to any activity
 * the one in front starts, and calls show() on every step. show() prints only when the rendered
 * line differs from the last one. The loop and show() share two static fields: elapsed, which
 * feeds the timestamp, and shown, the last line printed.
 */
package com.solrevo.greenwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        // Falls back to 15 s when the launch.seconds system property is absent or is not a number.
        long seconds = Long.getLong("launch.seconds", 15);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = open(intent);
        // elapsed is static because show() prints it, so it is reset here. With the default 15 s
        // the loop runs 150 steps of 100 ms.
        for (elapsed = 0; elapsed < seconds * 1000; ) {
            TestSupport.idleFor(100);
            elapsed += 100;
            // Each step takes at most one newly started activity. The old front activity is not
            // paused or destroyed; it just stops being the one shown.
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = open(next);
            }
            // Called on every step; show() decides for itself whether anything changed.
            show(front);
        }
    }

    private static long elapsed = 0;
    /**
     * The last line printed; show() compares each new line with it.
     */
    private static String shown = "";

    /**
     * Prints the activity in front and its texts, then each dialog it shows and the dialog's.
     */
    private static void show(Activity front) {
        // Texts come from the whole window, decor included, in depth-first order.
        StringBuilder now = new StringBuilder(front.getClass().getSimpleName())
                .append(front.isFinishing() ? " (finishing)" : "").append(": ").append(texts(front.getWindow().getDecorView()));
        // The cast requires every opened activity to be a FragmentActivity; any other kind throws
        // ClassCastException here.
        for (Fragment fragment : ((FragmentActivity) front).getSupportFragmentManager().getFragments()) {
            // Only dialog fragments whose dialog exists and is on screen are added, each one after
            // a "  |  " separator.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                now.append("  |  ").append(fragment.getClass().getSimpleName()).append(": ")
                        .append(texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
            }
        }
        // Printing only on change keeps the 100 ms loop from repeating itself. At elapsed 2300 the
        // line starts "   2.3s  ", because %6.1f pads to six characters.
        if (!now.toString().equals(shown)) {
            System.out.println(String.format("%6.1fs  %s", elapsed / 1000.0, now));
            shown = now.toString();
        }
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Runs create() on its own first, so that show() can log the state right after
            // onCreate, before start and resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            show(controller.get());
            // postCreate(null) passes no saved state. visible() makes the window visible, which
            // the visibility checks in collect() need.
            return controller.start().postCreate(null).resume().visible().get();
        } catch (ClassNotFoundException e) {
            // An intent that names a class missing from the classpath ends the run.
            throw new IllegalStateException(e);
        }
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE cuts off its whole subtree, so no text inside it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons and EditTexts are included, since they extend TextView.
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
