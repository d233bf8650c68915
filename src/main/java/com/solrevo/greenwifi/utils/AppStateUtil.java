/*
 * Answers day-based questions from timestamps saved in the preferences, and tells which process
 * the code runs in. isToday turns the stored millisecond time and the current time into yyyy-MM-dd
 * text and compares the two, so "today" follows the device's default time zone. The process checks
 * look up this process's name among the running processes by pid.
 */
package com.solrevo.greenwifi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.rallemex.uic.storage.SpUtil;
import com.solrevo.greenwifi.MainApp;

import java.util.Date;
import java.util.List;

/**
 * Questions about today's records in the preferences and about the current process.
 */
public class AppStateUtil {
    /**
     * Today's open is already recorded: sp_openapp_lastday falls on today.
     */
    public static boolean isRecordedToday() {
        return isToday("sp_openapp_lastday");
    }

    /**
     * The user already signed in today: sp_signin_lastday falls on today.
     */
    public static boolean keepSigninState() {
        return isToday("sp_signin_lastday");
    }

    /**
     * Same test as keepSigninState: the tip shows only once today's sign-in is recorded.
     */
    public static boolean shouldShowTip() {
        return keepSigninState();
    }

    private static boolean isToday(String key) {
        // A missing key reads as 0, which counts as never recorded.
        long time = (long) SpUtil.get(MainApp.instance.getAppContext(), key, 0L);
        return time != 0 && DateFormatter.format(new Date(time), DateFormatter.DateFormatType.ONLY_DAY)
                .equals(DateFormatter.formatNow(DateFormatter.DateFormatType.ONLY_DAY));
    }

    public static boolean isMainProcess(Context context) {
        // False when the name can't be found, since equals(null) is false.
        return context.getPackageName().equals(processName(context));
    }

    public static boolean isRemoteProcess(Context context) {
        // Matches the process named after the package with the ":remote" suffix.
        return (context.getPackageName() + ":remote").equals(processName(context));
    }

    private static String processName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Reached when the system gives no list or no entry has this pid.
        return null;
    }
}
