/*
 * Device helpers: reads the Android ID, finds an IPv4 address, builds a device description string,
 * and warns the user on a device that looks rooted or emulated.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceUtil {

    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getIPAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in the device's interface order. If
            // there is none, or a SocketException occurs, it falls back to the loopback string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    public static String getDeviceInfo(Context context) {
        // Brand and model separated by a space, then ";Android " plus the release, then ";" and
        // the Android ID.
        return Build.BRAND + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";" + getUniqueId(context);
    }

    /**
     * 检测运行环境（root、模拟器），有风险时提示用户
     */
    public static void checkPhoneEnvironment(Activity activity) {
        // Heuristics only: checks two system paths for an su binary, and the fingerprint prefix or
        // model text for an emulator. A match shows a dismissable tip and does not block use.
        boolean isRoot = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        boolean isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator");
        if (isRoot || isEmulator) {
            ChooseAlertDialogUtil.showTipDialog(activity, "检测到当前设备存在安全风险（root或模拟器），请注意账号与资金安全", "知道了");
        }
    }
}
