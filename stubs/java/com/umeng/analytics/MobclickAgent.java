/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, an analytics service that is not rebuilt
 * here: it only logs the events the app reports.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }
}
