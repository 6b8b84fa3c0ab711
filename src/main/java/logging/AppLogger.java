/*
 * Static helpers that write messages and errors to logcat under the one TAG; log and debug both
 * write at debug level.
 */
package logging;

import android.util.Log;

/**
 * The app's log, written to logcat under one tag.
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String message) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
