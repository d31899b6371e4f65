/*
 * Thin static wrappers that forward debug and warning messages, optionally with a throwable, to
 * Android's Log.
 */
package support;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warnWithCause(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
