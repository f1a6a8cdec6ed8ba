/*
 * Downloads APK files through the system DownloadManager, keyed by a caller-chosen task id, and
 * reports progress and results to a per-task callback. download() installs an already downloaded
 * file directly. Otherwise it enqueues a request, records the task-to-download mapping in two
 * static maps and registers a DownloadObserver on the downloads content URI. The observer queries
 * its download on each change, and on success or failure it fires the callback, clears both map
 * entries and unregisters itself. cancelDownload() only drops the map entries and callback for a
 * download id.
 */
package com.weltazo.mengplus.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.weltazo.mengplus.toast.ApkUtils;
import com.weltazo.mengplus.toast.FileUtils;
import com.weltazo.mengplus.toast.PreferenceCache;
import com.weltazo.mengplus.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownloadHelper {

    /**
     * Lazily created by getInstance(); the maps below are static, so their state is shared across
     * the whole process.
     */
    private static DownloadHelper instance;

    /**
     * Observed with descendants enabled, so a change to any download triggers onChange; each
     * observer filters by its own id.
     */
    private static Uri downloadsUri = Uri.parse("content://downloads/my_downloads");

    private DownloadObserver contentObserver;

    /**
     * Task id to callback; it also acts as the in-flight set, since download() ignores a task id
     * already present here.
     */
    private static HashMap<Long, DownloadCallback> callbacks = new HashMap<>();
    /**
     * Task id to DownloadManager id, used by cancelDownload() to find tasks from a download id.
     */
    private static HashMap<Long, Long> taskToDownloadId = new HashMap<>();

    public static DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    private DownloadHelper() {};

    private DownloadReceiver downloadReceiver = new DownloadReceiver();
    private Context receiverContext;

    public void download(final Context context, String url, final String title, final Long taskId, final DownloadCallback callback) {
        try {
            // A repeat request for a task that is still tracked returns without enqueuing and
            // without calling the new callback.
            if (callbacks.containsKey(taskId)) return;

            // Throws IllegalArgumentException for a title that resolves outside the apk directory;
            // the catch below turns that into onFailed().
            File apkFile = getApkFile(context, title, taskId + "");
            // 文件已存在则直接安装
            if (apkFile.exists()) {
                // No callback fires on this path, and the task is not added to the maps.
                ApkUtils.installApk(apkFile, context.getPackageName() + ".tm_fileprovider");
            } else {
                //设置下载源
                callbacks.put(taskId, callback);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setVisibleInDownloadsUi(true);
                request.setAllowedOverMetered(true);//允许在计费网络下下载
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);// 下载时和下载完成时都显示通知栏
                // This is the same path getApkFile() validated, so a finished download is found by
                // the exists() check the next time.
                request.setDestinationUri(Uri.fromFile(apkFile));
                // Falls back to the app name when title is null or empty, while the file name
                // still uses the raw title.
                request.setTitle(TextUtils.isEmpty(title) ? ApkUtils.getAppName() : title);
                long downloadId = downloadManager.enqueue(request);
                taskToDownloadId.put(taskId, downloadId);

                // Records the download id as a string, stored under itself as the key.
                PreferenceCache.getInstance().put(String.valueOf(downloadId), String.valueOf(downloadId));
                // A new observer is created for each download; the field keeps only the latest
                // one, and each registered observer unregisters itself when its download ends.
                contentObserver = new DownloadObserver(context, downloadId, taskId);
                context.getContentResolver().registerContentObserver(downloadsUri, true, contentObserver);
                // Registers the completion receiver once per application context, compared by
                // identity, so repeated downloads don't register it again.
                if (receiverContext != context.getApplicationContext()) {
                    receiverContext = context.getApplicationContext();
                    receiverContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Undoes the put above so the task can be retried; onFailed() is called on the
            // callback passed in even if it was never stored.
            callbacks.remove(taskId);
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    /**
     * Only the in-memory records change here; the DownloadManager entry itself is not removed.
     * Every task mapped to the id is dropped, not just the first.
     */
    public void cancelDownload(long downloadId) {
        //移除该下载对应的记录和回调
        if (taskToDownloadId.containsValue(downloadId)) {
            Iterator<Map.Entry<Long, Long>> iterator = taskToDownloadId.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, Long> entry = iterator.next();
                Long taskDownloadId = entry.getValue();
                // The Long unboxes here, so this compares values rather than references.
                if (taskDownloadId == downloadId) {
                    iterator.remove();
                    callbacks.remove(entry.getKey());
                }
            }
        }
    }

    //class DownloadObserver扩展观察者
    class DownloadObserver extends ContentObserver {

        private long downloadId;
        private long taskId;
        private Context context;

        public DownloadObserver(Context context, long downloadId, Long taskId) {
            // new Handler() binds to the constructing thread's Looper, so onChange runs on that
            // thread, and that thread must have a Looper.
            super(new Handler());
            this.context = context.getApplicationContext();
            this.downloadId = downloadId;
            this.taskId = taskId;
        }

        @Override
        public void onChange(boolean selfChange) {
            //设置下载查询对象Query
            DownloadManager.Query query = new DownloadManager.Query();
            // Needed because the observed URI also reports changes to other downloads.
            query.setFilterById(downloadId);

            //获取DownloadManager 前置context
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            //query查询下载进度
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    String bytesDownloaded = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                    String c_id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    String c_uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    String mediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                    String c_title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                    int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                    //下载状态
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    //获取文件总大小
                    int total_index = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    //获取已下载的大小
                    int downloaded_so_far_index = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                    int total = cursor.getInt(total_index);
                    int downloaded = cursor.getInt(downloaded_so_far_index);
                    // Example: 2,500 of 10,000 bytes gives 0.25 * 100 = 25.
                    int progress = Math.round(((float) downloaded / total) * 100);

                    DownloadCallback callback = callbacks.get(taskId);

                    if (callback != null) {
                        // Progress is reported on every change, including the last one before
                        // onComplete() or onFailed().
                        callback.onProgress(progress);
                    }

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {//下载成功
                        if (callback != null) {
                            callback.onComplete();
                        }
                        // Clearing both maps lets the same task id be downloaded again.
                        callbacks.remove(taskId);
                        taskToDownloadId.remove(taskId);
                        cursor.close();
                        context.getContentResolver().unregisterContentObserver(this);
                    } else  if (status == DownloadManager.STATUS_FAILED) {//下载失败
                        if (callback != null) {
                            callback.onFailed();
                        }
                        int reason = cursor.getInt(reasonIndex);
                        reportError(reason);
                        callbacks.remove(taskId);
                        taskToDownloadId.remove(taskId);
                        cursor.close();
                        context.getContentResolver().unregisterContentObserver(this);
                        // Also deletes the failed entry from DownloadManager.
                        downloadManager.remove(downloadId);
                    } else if (status == DownloadManager.STATUS_PAUSED) {//下载暂停
                        // 等待网络或重试, 下载管理器会自行续传, 继续观察
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        }
    }

    private void reportError(int errorCode) {
        //以吐司提示错误码
        ToastUtils.show("下载异常,错误码:" + errorCode);
    }

    private File getApkFile(Context context, String title, String taskId) {
        File externalFilesDir = FileUtils.getDirectory(context, "apk");
        // Example: title "app" and task id 7 give app_7_temp.apk.
        File apkFile = new File(externalFilesDir, title + "_" + taskId + "_temp.apk");
        try {
            // With no directory, the file resolves against the working directory, so that
            // directory is used as the base instead.
            String basePath = (externalFilesDir != null ? externalFilesDir : new File("")).getCanonicalPath();
            // Requiring the canonical path to sit under the base plus a separator rejects titles
            // whose separators or ".." would resolve outside the directory.
            if (!apkFile.getCanonicalPath().startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("Invalid apk file name: " + title);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return apkFile;
    }

    /**
     * Callbacks run on the observer's handler thread; onProgress receives a rounded percentage.
     */
    public interface DownloadCallback {
        public void onComplete();
        public void onFailed();
        public void onProgress(int progress);
    }

}
