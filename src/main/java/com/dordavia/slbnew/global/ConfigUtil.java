/*
 * Holds one shared path string, computed once at class load from the public Pictures directory.
 */
package com.dordavia.slbnew.global;

import android.os.Environment;

import java.io.File;

public class ConfigUtil {
    /**
     * 保存到相册的图片目录
     */
    public static String localFileFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "slbnew";
}
