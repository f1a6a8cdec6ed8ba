/*
 * Reads resources through the application instance, so callers need no context of their own.
 */
package com.dordavia.slbnew.util;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.dordavia.slbnew.app.MyApplication;

public class ResourcesUtil {

    private static Resources getResources() {
        return MyApplication.getInstance().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat chooses the correct getColor call for the API level.
        return ContextCompat.getColor(MyApplication.getInstance(), resId);
    }

    public static float getDimension(int resId) {
        // The value is in pixels: 16 dp at density 2 gives 32.0.
        return getResources().getDimension(resId);
    }
}
