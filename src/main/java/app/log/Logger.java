/*
 * Sends debug, warning and error messages to android.util.Log under one shared tag prefix, and a
 * static switch can turn all of it off at once.
 */
package app.log;

import android.util.Log;

/**
 * @ClassName: Logger
 */
public class Logger {
    /**
     * When false, every method here skips Log entirely and returns 0 instead of the byte count Log
     * reports.
     */
    public static boolean enabled = true;

    /**
     * Added in front of each tag, so tag "Reader" is logged as "SDK_Reader".
     */
    public static String tagPrefix = "SDK_";

    public static int debug(String tag, String msg) {
        // A null message is swapped for a fixed placeholder text so Log still gets a string.
        return enabled ? Log.d(tagPrefix + tag, msg == null ? "User passed in an empty message!" : msg) : 0;
    }

    public static int error(String tag, String msg) {
        return enabled ? Log.e(tagPrefix + tag, msg == null ? "User passed in an empty message!" : msg) : 0;
    }

    public static int warn(String tag, String msg) {
        return enabled ? Log.w(tagPrefix + tag, msg == null ? "User passed in an empty message!" : msg) : 0;
    }

    public static int debugWithThrowable(String tag, String msg, Throwable tr) {
        return enabled ? Log.d(tagPrefix + tag, msg, tr) : 0;
    }


    public static int errorWithThrowable(String tag, String msg, Throwable tr) {
        return enabled ? Log.e(tagPrefix + tag, msg == null ? "User passed in an empty message!" : msg, tr) : 0;
    }

}
