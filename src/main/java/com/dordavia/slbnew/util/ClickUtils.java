/*
 * Debounce shared by all callers through one static timestamp. A click within 1000 ms of the last
 * accepted click counts as fast, and only accepted clicks move the timestamp.
 */
package com.dordavia.slbnew.util;

public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足1秒时返回true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean isFast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!isFast) {
            lastClickTime = curClickTime;
        }
        return isFast;
    }
}
