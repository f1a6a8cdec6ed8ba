/*
 * Builds the server, web-page and image addresses for one of four environments. init picks the
 * environment from a value saved in shared preferences, falling back to the manifest's URL_TYPE
 * meta-data, and fills the static base fields. Every page getter then appends a path and query to
 * MAIN_H5_URL, so init must run before them or the results start with "null". Package info and
 * meta-data are read through the PackageManager.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class UrlUtil {

    private static final String TAG = "UrlUtil";
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";
    /**
     * Base for API requests; null until init runs.
     */
    public static String MAIN_SERVER_ADDR;
    /**
     * Base that every page getter concatenates onto.
     */
    public static String MAIN_H5_URL;
    /**
     * Prefix for relative image paths in getWholeImageUrl; it is empty for SIT, so relative paths
     * come back unchanged there.
     */
    private static String FILE_IMAGE_URL;
    /**
     * Shared-preferences key that getServiceType checks before the manifest meta-data.
     */
    private static final String SERVER_TYPE = "serverType";
    public static final String URL_TYPE = "URL_TYPE";

    public static String getAboutUsUrl() {
        return MAIN_H5_URL + "page/about.html";
    }

    public static String getChangePasswordUrl() {
        return MAIN_H5_URL + "page/me/change_password.html";
    }

    public static String getPublishResourceUrl(int userId) {
        String baseUrl = MAIN_H5_URL + "page/resource/resource-publish.html";
        // %s formats the int as decimal, so userId 42 gives ...resource-publish.html?userId=42.
        return String.format("%s?userId=%s", baseUrl, userId);
    }

    public static String getTaskDetailUrl(int userId, int taskId) {
        String baseUrl = MAIN_H5_URL + "page/task/task_details.html";
        return String.format("%s?userId=%s&taskId=%s", baseUrl, userId, taskId);
    }

    public static String getCustomFirstTaskUrl(int userId) {
        String baseUrl = MAIN_H5_URL + "page/task/custom_first.html";
        return String.format("%s?userId=%s", baseUrl, userId);
    }

    public static String getTaskSubmitUrl(int userId, int taskId, int taskTakeId) {
        String baseUrl = MAIN_H5_URL + "page/task/task_submit.html";
        return String.format("%s?userId=%s&taskId=%s&taskTakeId=%s", baseUrl, userId, taskId, taskTakeId);
    }

    public static String getTaskCheckUrl(int taskId, int doTaskUserId, int taskTakeId) {
        String baseUrl = MAIN_H5_URL + "page/task/task_check.html";
        return String.format("%s?taskId=%s&doTaskUserId=%s&taskTakeId=%s", baseUrl, taskId, doTaskUserId, taskTakeId);
    }

    public static String getAddTaskUrl(int userId) {
        String baseUrl = MAIN_H5_URL + "page/task/task_type.html";
        return String.format("%s?userId=%s", baseUrl, userId);
    }

    public static String getWalletUrl(int userId) {
        String baseUrl = MAIN_H5_URL + "page/me/my_wallet.html";
        return String.format("%s?userId=%s", baseUrl, userId);
    }

    public static String getBindUrl(int type) {
        String baseUrl = MAIN_H5_URL + "page/me/bind.html";
        return String.format("%s?bindType=%s", baseUrl, type);
    }

    public static String getHelpUrl() {
        return MAIN_H5_URL + "page/document/help.html";
    }

    public static String getInviteCodeUrl() {
        return MAIN_H5_URL + "page/me/invite_code.html";
    }

    public static String getRankHomeUrl() {
        // Uses the current user's id, which is 0 when nobody is logged in, giving the query
        // userId=0.
        return MAIN_H5_URL + "page/me/invite_rank.html?userId=" + UserUtil.getUserId();
    }

    public static String getMakeMoneyHomeUrl() {
        return MAIN_H5_URL + "page/activity/home.html?userId=" + UserUtil.getUserId();
    }

    public static String getMyResourceListUrl() {
        return MAIN_H5_URL + "page/resource/resource-list.html?isUserPublish=1";
    }

    public static String getResourceDetailUrl(int id) {
        return String.format("%s?id=%s", MAIN_H5_URL + "page/resource/resource-detail.html", id);
    }

    public static final String userAgreementUrl = "page/document/userAgreement_xsz.html";

    public static String getUserAgreementUrl() {
        // String.format with a lone %s returns its argument unchanged, so the result is just the
        // base plus the relative path.
        return String.format("%s", MAIN_H5_URL + userAgreementUrl);
    }

    public static final String userPrivacyPolicyUrl = "page/document/privacyPolicy_xsz.html";

    public static String getUserPrivacyPolicyUrl() {
        return String.format("%s", MAIN_H5_URL + userPrivacyPolicyUrl);
    }


    /**
     * Environments that select the base addresses. value is the key stored in preferences or
     * meta-data; desc is the label that toString returns and init logs.
     */
    public enum ServerType {
        SIT_ENVIRONMENT("sit", "SIT测试环境"),
        UAT_ENVIRONMENT("uat", "UAT测试环境"),
        PRODUCT_ENVIRONMENT("production", "生产环境"),
        CUSTOM_ENVIRONMENT("custom", "自定义环境");

        final String value;
        final String desc;

        ServerType(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Linear match on value. An unknown or null type falls back to SIT instead of failing:
         * "production" gives PRODUCT_ENVIRONMENT, but "channel" gives SIT.
         */
        public static ServerType getServerType(String type) {
            ServerType[] values = ServerType.values();
            for (ServerType v : values) {
                if (v.getValue().equals(type)) {
                    return v;
                }
            }
            return SIT_ENVIRONMENT;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return desc;
        }
    }

    /**
     * Empty or null input gives an empty string. Anything starting with "http", including https,
     * is returned as is. Any other value gets FILE_IMAGE_URL prefixed, so "a.png" becomes the
     * image base followed by a.png.
     */
    public static String getWholeImageUrl(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http")) {
            return url;
        } else {
            return FILE_IMAGE_URL + url;
        }
    }

    /**
     * Overwrites all three base fields, so calling it again after the stored environment key
     * changes switches every later URL.
     */
    public static void init(Context mContext) {
        ServerType serviceType = getServiceType(mContext);
        LogUtil.e(TAG, "init urls, type:" + serviceType.toString());
        // Each case assigns all three fields. getServerType never returns null, so this switch
        // always lands on a case.
        switch (serviceType) {
            case SIT_ENVIRONMENT:
                MAIN_SERVER_ADDR = "http://192.168.43.108:8080/";
                MAIN_H5_URL = "http://192.168.43.108:8081/RewardCatWeb/";
                FILE_IMAGE_URL = "";
                break;
            case UAT_ENVIRONMENT:
                MAIN_SERVER_ADDR = "http://203.0.113.10:8080/RewardCatServer/";
                MAIN_H5_URL = "http://203.0.113.10/RewardCatWeb/";
                FILE_IMAGE_URL = "http://203.0.113.10/app/cat/upload/imgs/";
                break;
            case PRODUCT_ENVIRONMENT:
                MAIN_SERVER_ADDR = "https://www.app-server.example/RewardCatServer/";
                MAIN_H5_URL = "https://www.app-server.example/RewardCatWeb/";
                FILE_IMAGE_URL = "https://resource.app-server.example/app/cat/upload/imgs/";
                break;
            case CUSTOM_ENVIRONMENT:
                MAIN_SERVER_ADDR = "http://192.168.43.108:8080/";
                MAIN_H5_URL = "http://192.168.43.108:8081/RewardCatWeb/";
                FILE_IMAGE_URL = "http://resource.custom-host.example/app/cat/upload/imgs/";
                break;
        }
        LogUtil.e(TAG, "服务器地址url: " + MAIN_SERVER_ADDR);
    }

    /**
     * The preference value wins. Only an empty or missing one falls back to the manifest, and the
     * result goes through getServerType, so an unknown string still maps to SIT.
     */
    private static ServerType getServiceType(Context mContext) {
        String type = SPUtil.getStringValueFromSP(SERVER_TYPE);
        if (TextUtils.isEmpty(type)) {
            type = getAppStringMetaData(mContext, URL_TYPE);
        }
        LogUtil.d(TAG, type + "******************");
        return ServerType.getServerType(type);
    }

    /**
     * Re-reads preferences and meta-data on each call instead of using what init chose, so it
     * reflects the stored key at call time.
     */
    public static boolean isProductRelease(Context mContext) {
        return getServiceType(mContext) == ServerType.PRODUCT_ENVIRONMENT;
    }

    /**
     * Returns null, after printing the stack trace, when the package manager does not know the
     * package name.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty string when the package info cannot be read.
     */
    public static String getPackageName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info != null) {
            return info.packageName;
        }
        return "";
    }

    /**
     * Reads a string from the application's manifest meta-data. A missing key yields null, and a
     * failed package lookup returns the literal "channel"; getServerType maps both to SIT.
     */
    public static String getAppStringMetaData(Context context, String meta_key) {
        try {
            ApplicationInfo appi = context.getPackageManager()
                    .getApplicationInfo(UrlUtil.getPackageName(context),
                            PackageManager.GET_META_DATA);
            return appi.metaData.getString(meta_key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "channel";
    }
}
