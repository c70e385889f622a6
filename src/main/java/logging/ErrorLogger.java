package logging;

import android.os.Bundle;
import android.util.Log;

/**
 * Shared static helpers: error logging under a tag, and the small string, bundle and hash
 * builders that several classes share.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    /**
     * Logs message (e.g. "onRetry : ") followed by the error's message under tag.
     */
    public static void log(Throwable e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString());
    }

    /**
     * Logs an error that needs no context of its own, with its stack trace.
     */
    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * Same as log(e, message, tag).
     */
    public static void logError(Throwable e, StringBuilder message, String tag) {
        log(e, message, tag);
    }

    /**
     * Same as log(e, message, tag).
     */
    public static void getError(Throwable e, StringBuilder message, String tag) {
        log(e, message, tag);
    }

    /**
     * first + a + second + b, e.g. ("index: ", ", size: ") gives "index: 5, size: 3".
     */
    public static String concat(int a, int b, String first, String second) {
        return first + a + second + b;
    }

    /**
     * prefix + value + suffix, e.g. (2, "'button_'+", "+'_'+i") gives "'button_'+2+'_'+i".
     */
    public static String buildName(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * A Bundle holding the two string entries key1=value1 and key2=value2.
     */
    public static Bundle h(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle(2);
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * One step of a 31-based hashCode fold: (hash + hash of flag) * multiplier.
     */
    public static int combine(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
