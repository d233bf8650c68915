/*
 * Starts the crash-reporting library with settings taken from string resources.
 */
package com.solrevo.greenwifi.utils;

import android.content.Context;

import com.solrevo.greenwifi.R;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts crash reporting. Its app id and upload address are the settings bugly_app_id and
 * bugly_server_url.
 */
public class BuglyInitializer {
    public static void init(Context context) {
        // The server address is set before init so reports go there from the first upload.
        CrashReport.setServerUrl(context.getString(R.string.bugly_server_url));
        CrashReport.initCrashReport(context, context.getString(R.string.bugly_app_id), false);
    }
}
