/*
 * Reports whether the process named after the package has foreground importance, by scanning the
 * system's list of running processes.
 */
package com.solrevo.greenwifi.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether the app's process is the one the user sees.
 */
public class ForegroundChecker {
    public static boolean check(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the main process matches; a ":remote" process has a different name.
            if (context.getPackageName().equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No list or no matching entry counts as not in the foreground.
        return false;
    }
}
