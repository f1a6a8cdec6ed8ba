/*
 * Thin wrappers over android.util.Log that accept null text.
 */
package com.dordavia.slbnew.util;

import android.util.Log;

public class LogUtil {

    private static String getTag(Object tag) {
        // Passing MainActivity.class as the tag gives "MainActivity"; any other object, including
        // null, goes through String.valueOf.
        return tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
    }

    public static void e(Object tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.e(getTag(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
