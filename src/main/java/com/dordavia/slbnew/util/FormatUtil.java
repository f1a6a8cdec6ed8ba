/*
 * Small string helpers for digit checks, date formatting and converting milliseconds to hours.
 */
package com.dordavia.slbnew.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    public static boolean isNumeric(String str) {
        // Null or empty text gives false, and a sign or decimal point also fails, so "-1" and
        // "1.5" are not numeric.
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }

    public static String getSpecialFormatTime(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getFormatTime(long timestamp) {
        return getSpecialFormatTime("yyyy-MM-dd HH:mm", new Date(timestamp));
    }

    /**
     * 毫秒转为小时
     */
    public static long getHoursByTime(long time) {
        // Integer division drops the remainder: 5,400,000 ms gives 1.
        return time / (60 * 60 * 1000);
    }
}
