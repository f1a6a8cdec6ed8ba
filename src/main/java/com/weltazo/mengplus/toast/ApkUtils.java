/*
 * Uses the application context from AppContextHolder to open the installer for an APK and to read
 * the app's label.
 */
package com.weltazo.mengplus.toast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class ApkUtils {

    /**
     * 通过 FileProvider 打开安装界面
     *
     * @param apkFile   安装包
     * @param authority FileProvider 的 authority
     */
    public static void installApk(File apkFile, String authority) {
        Context context = AppContextHolder.getAppContext();
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, authority, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // An application context has no task, so NEW_TASK is required; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 应用名称
     */
    public static String getAppName() {
        Context context = AppContextHolder.getAppContext();
        // Returns the label as the launcher shows it.
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
