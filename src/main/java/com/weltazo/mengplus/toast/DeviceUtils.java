/*
 * Reads the device's ANDROID_ID secure setting through the given context's content resolver.
 */
package com.weltazo.mengplus.toast;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {

    /**
     * 设备码: 本机的 ANDROID_ID
     */
    public static String getDeviceCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
