/*
 * Writes debug messages to Logcat under the fixed tag LogUtil.
 */
package logging;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("LogUtil", msg);
    }
}
