/*
 * Reads and writes string and boolean values in one private SharedPreferences file named by
 * SP_NAME, shared by every caller.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordavia.slbnew.app.MyApplication;

public class SPUtil {
    private static final String SP_NAME = "slbnew";

    private static SharedPreferences getSP() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValueToSP(String key, String value) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        getSP().edit().putString(key, value).apply();
    }

    public static String getStringValueFromSP(String key) {
        // A missing key returns an empty string, so it cannot be told apart from a stored empty
        // value; booleans likewise default to false.
        return getSP().getString(key, "");
    }

    public static void putBooleanValueToSP(String key, boolean value) {
        getSP().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValueFromSP(String key) {
        return getSP().getBoolean(key, false);
    }
}
