/*
 * Screen size in pixels, and dp-to-pixel conversion, from the display metrics.
 */
package com.dordavia.slbnew.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPixels(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel: 5 dip at density 1.5 is 7.5, which gives 8.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
