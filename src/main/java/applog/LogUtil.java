/*
 * Writes a message to the Android debug log, tagged LogUtil.
 */
package applog;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }
}
