/*
 * Checks a Bmob table for the newest APK record of this app's channel, caches that record in
 * shared preferences to repoint server addresses, and shows an update dialog when the server
 * version code is higher than the installed one. Accepting the dialog posts a progress
 * notification, asks for storage permission, downloads the APK to external storage and opens it
 * for installation once its package name and signing certificates match the installed app. The
 * single instance from getInstance holds the notification, its custom view and the last progress
 * value, which the download callbacks reuse, so createNotification has to run before a download
 * starts.
 */
package com.dordavia.slbnew.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.FindListener;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Apk;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 更新app相关方法
 */
public class ApkUtil {
    private static final String TAG = "ApkUtil";

    /**
     * notification, contentView and notificationManager are set in createNotification and read
     * later by the download callbacks to redraw or cancel the progress notification.
     */
    private Notification notification;
    private PendingIntent pendingIntent;
    private Intent updateIntent;
    /**
     * One id serves every notify and cancel call, so each progress update replaces the same
     * notification instead of adding another.
     */
    private static int notification_id;
    private RemoteViews contentView;
    private NotificationManager notificationManager;

    private String updateFile;

    private static ApkUtil apkUtil;

    /**
     * Last percentage drawn. onProgress redraws only when the new value differs. The field is not
     * reset when another download starts.
     */
    private int preDownloadProgress;

    long totalSize = 0;


    /**
     * Creates the instance on the first call and returns that same object afterwards, so
     * notification state set by createNotification is still there when the download callbacks run.
     */
    public static ApkUtil getInstance() {
        if (null == apkUtil) {
            apkUtil = new ApkUtil();
        }
        return apkUtil;
    }

    /**
     * 获取软件的vlaueName
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays null when the package lookup throws.
        String versionName = null;
        PackageInfo pi;

        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取软件的vlaueCode
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        // -1 is returned when the package lookup throws, so any positive server version code then
        // counts as newer.
        int versionCode = -1;
        PackageInfo pi;

        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }


    /**
     * 获取进程名
     *
     * @return
     */
    public static String getMyProcessName() {
        try {
            // The first line of /proc/<pid>/cmdline is the process name. trim drops trailing NUL
            // characters because String.trim strips every character up to U+0020.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(
                    new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure gives null, including an empty file, where readLine returns null and the
        // trim call throws.
        return null;
    }

    /**
     * 下载安装包，并显示进度通知栏，下载完成后自动打开安装界面
     */
    private void downLoadAppAndShowProgereeNoitfy(Activity context, String path) {
        // The notification must exist first, because the download callbacks update and cancel it
        // through the fields set here.
        createNotification(context);
        downloadAndInstallApp(context, path);
    }

    /**
     * 兼容8.0创建Notification
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotification(Activity context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, the same id later passed to setChannelId, so the
            // notification is posted on this channel.
            NotificationChannel mChannel = new NotificationChannel(context.getPackageName(), "CCB", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(context)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setTicker(context.getResources().getString(R.string.app_name) + "开始下载")
                    .setSmallIcon(R.drawable.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                    .setChannelId(context.getPackageName())
                    .setOnlyAlertOnce(true)
                    .build();
        } else {

            // Below Android O the compat builder marks the notification ongoing, and setChannelId
            // has no effect there.
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setTicker(context.getResources().getString(R.string.app_name) + "开始下载")
                    .setSmallIcon(R.drawable.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setChannelId(context.getPackageName()).build();
        }
        // 设置通知不能被清除
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // The custom layout starts at 0% with a determinate bar whose maximum is 100, matching the
        // percentage values that onProgress writes later.
        contentView = new RemoteViews(context.getPackageName(), R.layout.notification_item);
        // 指定个性化视图
        contentView.setTextViewText(R.id.notificationTitle, context.getResources().getString(R.string.app_name) + "开始下载");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;
        // Posting now shows the notification before the download begins. Later updates reuse
        // notification_id.
        notificationManager.notify(notification_id, notification);
    }


    /**
     * 下载安装app
     */
    private void downloadAndInstallApp(Activity context, String path) {
        ToastUtil.showToast("开始下载");

        // A name such as /app<millis>.apk gives each download its own file, so an earlier APK is
        // not overwritten.
        String fileName = "/app" + System.currentTimeMillis() + ".apk";
        // Only the URL from the server record and the local file name are set. downloadFile uses
        // the name to build the save path.
        BmobFile file = new BmobFile(fileName, "", path);
        downloadFile(file, context);
    }

    /**
     * 下载文件
     */
    private void downloadFile(BmobFile file, Activity context) {
        AndPermission
                .with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    // The rationale step resumes the request at once, so no explanation is shown
                    // before the system prompt.
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The APK is written to the external storage root under the name chosen in
                        // downloadAndInstallApp.
                        File sdDir = Environment.getExternalStorageDirectory();
                        File saveFile = new File(sdDir, file.getFilename());
                        file.download(saveFile, new DownloadFileListener() {

                            @Override
                            public void onStart() {
                                ToastUtil.showToast("开始下载...");
                            }

                            @Override
                            public void done(String savePath,BmobException e) {
                                // Both outcomes remove the progress notification. Only success
                                // goes on to the signature check and installation.
                                if (e == null) {
                                    ToastUtil.showToast("下载成功:"+savePath);
                                    notificationManager.cancel(notification_id);
                                    installApp(context, savePath);
                                } else {
                                    notificationManager.cancel(notification_id);
                                    LogUtil.e(TAG, "下载失败:" + e.getErrorCode() + "," + e.getMessage());
                                    ToastUtil.showToast("下载失败：" + e.getErrorCode() + "," + e.getMessage());
                                }
                            }

                            @Override
                            public void onProgress(Integer value, long newworkSpeed) {
                                Log.i("bmob", "下载进度：" + value + "," + newworkSpeed);
                                // Values 5, 5, 6 cause two notify calls, because the repeated 5 is
                                // skipped.
                                if (preDownloadProgress != value) {
                                    preDownloadProgress = value;
                                    contentView.setTextViewText(R.id.notificationPercent, value + "%");
                                    contentView.setProgressBar(R.id.notificationProgress, 100, value, false);
                                    notificationManager.notify(notification_id, notification);
                                }
                            }

                        });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial the notification is removed and nothing is downloaded.
                        notificationManager.cancel(notification_id);
                        LogUtil.e(TAG, "onDenied:" + permissions);
                    }
                })
                .start();
    }


    /**
     * 自动安装apk文件
     *
     * @param context      context
     * @param downloadFile apk路径
     */
    private static void installApp(Activity context, String downloadFile) {
        File apkFile = new File(downloadFile);
        // The downloaded file is opened only after it passes the package and signature check
        // below. Otherwise a toast reports the failure.
        if (!isSignedLikeInstalledApp(context, apkFile)) {
            LogUtil.e(TAG, "安装包校验失败:" + downloadFile);
            ToastUtil.showToast("安装包校验失败");
            return;
        }
        FileUtil.openFile(context, apkFile);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A file that cannot be parsed as a package yields null and is rejected, as is an APK
        // whose package name differs from this app's.
        if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archiveInfo.signatures;
            Signature[] installedSigs = installedInfo.signatures;
            // An APK without signatures is rejected rather than matched against an installed app
            // that also lacks them.
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            // Sets make the comparison ignore order and duplicates. An archive signed {A, B}
            // against installed {B, A} passes, and {A} against {A, B} fails.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 使用浏览器更新下载
     */
    private static void openBrowserDownLoadApp(Activity context, String path) {
        Intent intent = new Intent();
        // ACTION_VIEW with the download URL hands the link to whichever installed app handles it,
        // such as a browser.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(path));
        context.startActivity(intent);
    }


    /**
     * 版本更新提示框，当前版本不高于最低强制版本时不提供"稍后"
     *
     * @param newVersionCode 版本更新号
     */
    public void showUpdateDialog(final int newVersionCode, int minForceVersionCode, final String updateFile, final Activity context, boolean isShowLatestTip, String updateDescription) {
        int versionCode = getVersionCode(context);
        // The update counts as forced when the installed code is at or below the minimum.
        // Installed 10 with minimum 10 is forced, and installed 11 with minimum 10 is not. When
        // forced, null is passed instead of "稍后" as the second button label.
        boolean mandatory = minForceVersionCode >= versionCode ? true : false;
        // Server 12 against installed 10 shows the dialog. Server 10 against installed 10 takes
        // the else branch.
        if (newVersionCode > versionCode) {
            ChooseAlertDialogUtil.showTipDialog(context, "发现新版本", updateDescription, "更新", mandatory ? null : "稍后", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downLoadAppAndShowProgereeNoitfy(context, updateFile);
                }
            });

        } else {
            // The "already latest" toast appears only when the caller asks for it.
            if (isShowLatestTip)
                ToastUtil.showToast("当前已是最新版本");
        }
    }


    /**
     * 检查更新
     *
     * @param context context
     */
    public void checkUpdate(Activity context) {
        // With both flags false there is no progress dialog and no "already latest" toast, because
        // isShowDowningDialog is also passed on as isShowLatestTip. A newer version still brings
        // up the update dialog.
        checkUpdate(context, false, false);
    }

    /**
     * 检查更新
     *
     * @param context            context
     * @param isJustDownloadApk  false:显示版本 true:只保存版本信息不提示
     * @param isShowDowningDialog 是否显示框
     */
    public void checkUpdate(final Activity context, boolean isJustDownloadApk, boolean isShowDowningDialog) {
        LogUtil.e(TAG, "checkUpdate");
        if (isShowDowningDialog)
            DialogUtil.showDialog("检查版本信息", context);
        BmobQuery<Apk> query = new BmobQuery<>();
        // Rows are filtered by the app_channel string resource, so builds with different channel
        // values read different records.
        query.addWhereEqualTo("channel", context.getResources().getString(R.string.app_channel));
        query.findObjects(new FindListener<Apk>() {
            @Override
            public void done(List<Apk> apks, BmobException e) {
                LogUtil.e(TAG, "Apk最新版本信息：" + apks);
                // The dialog is hidden on every outcome, including when it was never shown.
                DialogUtil.hideDialog(context);
                // e is tested first, so apks.size() is evaluated only after a successful query. An
                // empty result with no error does nothing.
                if (e == null && apks.size() > 0) {
                    // Only the first returned row is used. The query sets no ordering.
                    Apk apk = apks.get(0);
                    // The record is cached and its server addresses are applied before any version
                    // check, also when isJustDownloadApk is true.
                    saveApkToLocal(apk);
                    if (FormatUtil.isNumeric(apk.versionCode) && !isJustDownloadApk) {
                        int versionCode = Integer.parseInt(apk.versionCode);
                        // A missing or non-numeric minimum becomes 0, so the update is forced only
                        // when the installed code is 0 or less, such as -1 from a failed lookup.
                        int minForceVersionCode = FormatUtil.isNumeric(apk.minForceVersionCode) ? Integer.parseInt(apk.minForceVersionCode) : 0;
                        String path = apk.apkUrl;
                        String updateDescription = apk.updateDescription;
                        // isShowDowningDialog is passed as isShowLatestTip, so a manual check with
                        // the progress dialog also reports "already latest".
                        showUpdateDialog(versionCode, minForceVersionCode, path, context, isShowDowningDialog, updateDescription);
                    } else if (!isJustDownloadApk) {
                        ToastUtil.showToast("版本信息获取失败");
                    }
                } else if (e != null) {
                    LogUtil.e(TAG, "异常：" + e.toString());
                }
            }
        });
    }


    public static void saveApkToLocal(Apk apk) {
        // The JSON must be stored before initServiceUrl runs, because that method reads the record
        // back from preferences.
        SPUtil.putStringValueToSP("apk", new Gson().toJson(apk));
        initServiceUrl();
    }

    public static Apk getApkFromSP() {
        Gson gson = new Gson();
        String strJson = SPUtil.getStringValueFromSP("apk");
        // Returns null when no record has been cached yet.
        if (!TextUtils.isEmpty(strJson))
            return gson.fromJson(strJson, Apk.class);
        else
            return null;
    }

    public static void initServiceUrl() {
        Apk apk = getApkFromSP();
        // Only non-empty values replace the addresses in UrlUtil. Empty or absent fields keep the
        // current ones.
        if (null != apk) {
            if (!TextUtils.isEmpty(apk.baseUrl))
                UrlUtil.MAIN_SERVER_ADDR = apk.baseUrl;
            if (!TextUtils.isEmpty(apk.baseH5Url))
                UrlUtil.MAIN_H5_URL = apk.baseH5Url;
        }
    }

    /**
     * 认证步骤
     * */
    public enum AuthorStep {
        /**
         * Each step has a numeric value from 1 to 4 and a description. getAuthorStep maps a value
         * back to its step.
         */
        BindPhone(1, "绑定手机号"),
        BindWeixin(2, "绑定微信"),
        AnswerQuestion(3, "答题认证"),
        PayOrInvite(4, "支付或邀请码认证");
        public int value;
        public String desc;
        /**
         * Only the three-argument constructor sets isFinish, and no constant uses it, so isFinish
         * starts false. Each constant is a single shared instance, so assigning the field changes
         * it for every reader.
         */
        public boolean isFinish;

        AuthorStep(int value, String desc,boolean isFinish){
            this.value = value;
            this.desc = desc;
            this.isFinish = isFinish;
        }

        public static AuthorStep getAuthorStep(int value){
            for (AuthorStep member : AuthorStep.values()) {
                if (member.value == value) {
                    return member;
                }
            }
            // Unknown values such as 0 or 5 fall back to BindPhone.
            return BindPhone;
        }

        AuthorStep(int value, String desc){
            this.value = value;
            this.desc = desc;
        }
    }
}
