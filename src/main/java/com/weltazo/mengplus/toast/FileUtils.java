/*
 * Resolves a named folder under the app's external files directory, creating it and any missing
 * parent folders when absent.
 */
package com.weltazo.mengplus.toast;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    /**
     * sdk 在应用外部私有目录下的文件夹, 不存在则创建; 外部存储不可用时返回 null
     */
    public static File getDirectory(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
