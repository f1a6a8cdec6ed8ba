/*
 * Listens for finished downloads and installs an APK only when its download id is a key in
 * PreferenceCache. The record is removed before DownloadManager is queried, so a repeated
 * broadcast for the same id is ignored.
 */
package com.weltazo.mengplus.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.weltazo.mengplus.toast.ApkUtils;
import com.weltazo.mengplus.toast.PreferenceCache;

import java.io.File;

/**
 * 下载完成后安装 sdk 自己发起的下载(DownloadHelper 以下载 id 为键记在 PreferenceCache)
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields the key "-1".
        String key = String.valueOf(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        if (PreferenceCache.getInstance().get(key) == null) return;
        // 先移除记录, 同一下载只安装一次
        PreferenceCache.getInstance().put(key, null);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Parsing the key back gives the id that the broadcast carried.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(Long.parseLong(key)));
        try {
            // Failed or missing downloads are dropped without retry, and their record is already
            // gone.
            if (cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // The file path is taken from the local URI, and the authority matches the one
                // FileUtil uses.
                ApkUtils.installApk(new File(Uri.parse(localUri).getPath()), context.getPackageName() + ".tm_fileprovider");
            }
        } finally {
            // finally closes the cursor even when the install throws.
            if (cursor != null) cursor.close();
        }
    }
}
