/*
 * Switches an activity's status bar to dark icons on a light background.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /**
     * 浅色状态栏（深色图标），6.0 及以上生效
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The OR keeps flags already set on the decor view; below Android M the call does
            // nothing.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
