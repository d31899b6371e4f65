/*
 * Asks Android's Log whether a level is enabled. Debug is checked for the tag the caller passes;
 * warn and error are checked for the fixed tag CXCP.
 */
package q4;

import android.util.Log;

/** Log-level checks for the camera-pipe tag. */
public final class CameraLog {
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isWarnEnabled() {
        return Log.isLoggable("CXCP", Log.WARN);
    }

    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
