/*
 * Formats amounts with two decimals under the Chinese locale.
 */
package com.dordavia.slbnew.util;

import android.text.TextUtils;

import java.util.Locale;

public class MoneyUtils {

    public static String formatMoney(float money) {
        // 3.5f gives "¥3.50".
        return "¥" + String.format(Locale.CHINA, "%.2f", money);
    }

    public static String formatMoneyWithoutSymbol(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        // "7" gives "7.00"; text that is not a number throws NumberFormatException.
        return String.format(Locale.CHINA, "%.2f", Double.parseDouble(money));
    }
}
