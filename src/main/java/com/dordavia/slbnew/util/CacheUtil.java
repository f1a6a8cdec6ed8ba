/*
 * Persistence helpers. Feature switches and home entry configuration are turned into JSON with
 * Gson, stored as string preferences through SPUtil, and parsed again on every read. A preference
 * flag records that the permission dialog was shown. The app's internal and external cache
 * directories can be measured or emptied. Because each switch getter parses the stored JSON
 * afresh, reading several switches costs one parse each.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.text.TextUtils;

import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.http.entity.HomeInfoResult;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 缓存：应用商店功能开关、首页配置入口、权限弹框标记、缓存文件
 */
public class CacheUtil {
    private static final String SPKEY_APP_FUN = "SPKEY_APP_FUN";
    private static final String SPKEY_HOME_ENTRY = "SPKEY_HOME_ENTRY";
    private static final String SPKEY_PERMISSION_DIALOG = "SPKEY_PERMISSION_DIALOG";

    public static void saveAppFun(AppStoreFunResult appStoreFunResult) {
        SPUtil.putStringValueToSP(SPKEY_APP_FUN, new Gson().toJson(appStoreFunResult));
    }

    public static AppStoreFunResult getAppFun() {
        String json = SPUtil.getStringValueFromSP(SPKEY_APP_FUN);
        // Returns null when nothing has been saved; the switch getters below go through
        // getSavedAppFun instead, so they do not see null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppStoreFunResult.class);
    }

    /**
     * 还没有保存过开关时，各开关都是关闭的
     */
    private static AppStoreFunResult getSavedAppFun() {
        AppStoreFunResult appFun = getAppFun();
        return appFun == null ? new AppStoreFunResult() : appFun;
    }

    public static boolean getTaskOpenHome() {
        return getSavedAppFun().taskOpenHome;
    }

    public static boolean getTaskOpenSecond() {
        return getSavedAppFun().taskOpenSecond;
    }

    public static int getTaskOpenPublishType() {
        return getSavedAppFun().taskOpenPublishType;
    }

    public static int getTaskOpenMsgType() {
        return getSavedAppFun().taskOpenMsgType;
    }

    public static boolean getTaskOpenPublish() {
        return getSavedAppFun().taskOpenPublish;
    }

    public static boolean getTaskOpenMe() {
        return getSavedAppFun().taskOpenMe;
    }

    public static boolean getWalletOpen() {
        return getSavedAppFun().walletOpen;
    }

    public static boolean getCurTaskFunOpen() {
        return getSavedAppFun().curTaskFunOpen;
    }

    public static void putAllEntryList(HomeInfoResult homeInfoResult) {
        SPUtil.putStringValueToSP(SPKEY_HOME_ENTRY, new Gson().toJson(homeInfoResult));
    }

    private static HomeInfoResult getAllEntryList() {
        String json = SPUtil.getStringValueFromSP(SPKEY_HOME_ENTRY);
        // When nothing is stored, a fresh HomeInfoResult is returned, so the two entry-list
        // getters return whatever lists a new instance holds.
        return TextUtils.isEmpty(json) ? new HomeInfoResult() : new Gson().fromJson(json, HomeInfoResult.class);
    }

    public static List<HomeInfoEntry> getMeListEntryList() {
        return getAllEntryList().meListEntryList;
    }

    public static List<HomeInfoEntry> getMeTopEntryList() {
        return getAllEntryList().meTopEntryList;
    }

    public static boolean getIsShowRequestPermissionDialog() {
        return SPUtil.getBooleanValueFromSP(SPKEY_PERMISSION_DIALOG);
    }

    public static void putIsShowRequestPermissionDialog() {
        // Only ever stores true, and nothing here resets the flag, so once set it stays set until
        // the preferences are cleared.
        SPUtil.putBooleanValueToSP(SPKEY_PERMISSION_DIALOG, true);
    }

    public static String getTotalCacheSize(Context context) {
        // getFolderSize treats a null directory as 0, which covers a missing external cache.
        // Example: 1572864 bytes divided by 1024 twice gives 1.5, formatted as "1.5M".
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return String.format(Locale.CHINA, "%.1fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Sums file lengths recursively. A missing path counts 0, and a directory whose listFiles
     * returns null adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes the contents depth-first but leaves dir itself in place, so the cache directories
     * remain. Delete results are ignored, so a file that cannot be removed stays without any
     * report.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Subdirectories are emptied first because File.delete does not remove a non-empty
                // directory.
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
