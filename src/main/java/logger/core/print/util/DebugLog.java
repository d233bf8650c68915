/*
 * Writes debug messages to Logcat under the fixed tag DebugLog.
 */
package logger.core.print.util;

import android.util.Log;

public class DebugLog {
    public static void debug(String msg) {
        Log.d("DebugLog", msg);
    }
}
