/*
 * Writes debug messages to Logcat, under the tag Logger or under the caller's tag.
 */
package lib.common.log.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("Logger", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
