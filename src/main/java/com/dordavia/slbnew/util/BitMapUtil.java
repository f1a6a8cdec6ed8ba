/*
 * Bitmap helpers that scale a bitmap toward a size target in kilobytes and decode a local image
 * reduced to roughly screen size. Other helpers open a Matisse picker once storage permission is
 * granted, and fetch an image from a URL. Bitmaps are written as JPEG either to the cache
 * directory or to a gallery folder, and for the gallery folder the media scanner is then notified.
 * All methods are static and keep no state between calls.
 */
package com.dordavia.slbnew.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.global.ConfigUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * 图片工具类
 */
public class BitMapUtil {

    private static final String TAG = "BitMapUtil";
    public static double dynamicImageSize = 128;
    // 用户头像图片尺寸
    public static double usericonSize = 128;

    /**
     * 按目标大小缩放图片尺寸
     *
     * @param image   原图片
     * @param maxSize 压缩目标大小，单位KB
     * @return
     */
    public static Bitmap compressImage(Bitmap image, double maxSize) {

        // Size is measured by encoding at quality 100 into memory. Only the byte count is used,
        // and the encoded bytes are discarded.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The integer division truncates to whole kilobytes before conversion to double, so 1535
        // bytes counts as 1 KB.
        double currentSize = baos.toByteArray().length / 1024;
        double extra = currentSize / maxSize;
        if (currentSize > maxSize) {//大于目标大小时按比例缩小宽高
            if (!image.isRecycled()) {
                // Dividing each side by the square root of the ratio scales the pixel count by the
                // ratio. At 400 KB with maxSize 100, extra is 4, so a 2000x1600 image becomes
                // 1000x800, a quarter of the pixels.
                image = zoomImage(image, (image.getWidth() / Math.sqrt(extra)), (image.getHeight() / Math.sqrt(extra)));
            } else {
                ToastUtil.showToast("获取图片信息失败，请重新选择图片");
            }
        }
        // At or below the target, the input bitmap is returned unchanged.
        return image;
    }

    public static Bitmap getLocalImageAdjustBitmap(String path,Context context) {
        try {
            File f = new File(path);
            FileInputStream fis = new FileInputStream(f);

            BitmapFactory.Options options = new BitmapFactory.Options();
            //一个像素占4byte,而RGB_565一个像素占两byte
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;
            // This pass reads only the image dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth;
            int height = options.outHeight;

            //消除锯齿
            options.inDither = true;
            //获取屏幕大小
            int imageWidth = ScreenUtils.getScreenWidth(context);
            int imageHeight = ScreenUtils.getScreenHeight(context);
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            // The longer side is compared with the matching screen side, and inSampleSize is their
            // integer quotient. A width of 3000 on a 1080 screen gives 2, halving each side.
            // Ratios below 2 leave the value at 1.
            if (width > height) {

                if (width > imageWidth) {
                    options.inSampleSize = width / imageWidth;
                }
            } else {
                if (height > imageHeight) {
                    options.inSampleSize = height / imageHeight;
                }
            }

            // The pixel decode reads from the stream opened above. The bounds pass used the path,
            // so the stream is still at its start.
            byte[] bytes = getBytes(fis);
            fis.close();
            Bitmap avatarImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            return avatarImage;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Any failure to open, read or decode returns null.
        return null;
    }


    // 按新的宽高缩放图片
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true applies filtering while scaling, and the whole source area is used.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * 转换图片成二进制
     *
     * @param inputStream
     * @return
     */
    private static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = 0;
        // Copies 1024 bytes at a time until read returns -1. The caller closes the input stream.
        while ((n = inputStream.read(buffer)) != -1) {
            bytesOut.write(buffer, 0, n);
        }
        bytesOut.close();
        return bytesOut.toByteArray();
    }

    public static void openGallery(Activity mActivity, int maxCount, int requestCode) {

        try {
            AndPermission
                    .with(mActivity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        // The picker opens only after both storage permissions are granted. Its
                        // selection comes back to the activity under requestCode.
                        SelectionCreator selectionCreator = Matisse
                                .from(mActivity)
                                .choose(MimeType.ofAll());
                        selectionCreator.countable(true);
                        selectionCreator.maxSelectable(maxCount);
                        selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        selectionCreator.thumbnailScale(0.85f);
                        selectionCreator.theme(R.style.Matisse_Zhihu);
                        selectionCreator.imageEngine(new GlideEngine());
                        selectionCreator.forResult(requestCode);
                    })
                    .onDenied(permissions -> {
                        LogUtil.e(TAG, "onDenied:" + permissions);
                        ToastUtil.showToast(ResourcesUtil.getString(R.string.nopermission_storage_tips));
                        // 这个动作会直接打开系统的权限设置页面。
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                            AndPermission.permissionSetting(mActivity).execute();
                            ToastUtil.showToast(ResourcesUtil.getString(R.string.nopermission_storage_to_setting));
                        }
                    })
                    .start();
        } catch (Exception e) {
            ToastUtil.showToast("打开相册出现异常，请联系客服或重装APP");
        }
    }

    public static File saveBitmapFile(Bitmap bitmap) {
        // The name is the current millisecond inside the app's cache directory, for example
        // <cache>/<millis>.jpg.
        String name = MyApplication.getInstance().getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(name);
        try {
            FileOutputStream fos = new FileOutputStream(name);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            if (!bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else {
                ToastUtil.showToast("获取图片信息失败，请重新选择图片");
            }
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("file", "file:" + file + ",path:" + file.getAbsolutePath());
        // The File is returned in every case. A recycled bitmap leaves an empty file, and an
        // IOException can leave the file missing or partial.
        return file;
    }

    /**
     * 把图片保存到系统相册中
     *
     * @param bmp
     */
    private static void saveBitmapToGallery(Bitmap bmp) {
        // The target folder is created on demand before writing.
        java.io.File appDir = new java.io.File(ConfigUtil.localFileFolderPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names have one-second precision, so two saves in the same second write to the same file.
        String fileName = FormatUtil.getSpecialFormatTime("yyyyMMddHHmmss", new Date()) + ".JPEG";
        java.io.File file = new java.io.File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // 通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            // The scan request is sent after the stream is closed, so the scanner sees the
            // complete file.
            MyApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) ToastUtil.showToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Calling close on an already closed FileOutputStream has no effect. This call matters
            // when compress or flush threw before the close above.
            if (fos != null) try { fos.close(); } catch (IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * 保存ImageView中的图片
     *
     * @param img ImageView控件
     */
    public static void saveImageViewFileToGallery(ImageView img) {
        // 启用图像缓存
        img.setDrawingCacheEnabled(true);
        // 拷贝图像
        Bitmap bmp = Bitmap.createBitmap(img.getDrawingCache());
        // 禁用图像缓存
        img.setDrawingCacheEnabled(false);
        // The bitmap was copied while the drawing cache was enabled, so the saved image does not
        // depend on the view's cache after it is disabled.
        saveBitmapToGallery(bmp);
    }

    /**
     * 保存url图片
     *
     * @param url 图片地址
     */
    public static void saveUrlImageToGallery(String url) {
        // The download runs on the calling thread. A null bitmap from a failed download means
        // nothing is saved.
        Bitmap myBitmap = url2bitmap(url);
        if (myBitmap != null) {
            saveBitmapToGallery(myBitmap);
        }
    }

    /**
     * 根据url获取bitmap
     *
     * @param url url
     * @return
     */
    private static Bitmap url2bitmap(String url) {
        LogUtil.e(TAG, "url2bitmap");
        Bitmap bm = null;
        HttpURLConnection httpConn = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            httpConn = (HttpURLConnection) conn;
            // Reading the content length fetches the response headers, which opens the connection.
            // A value of -1 means the length is unknown.
            int length = httpConn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // 未知长度时使用默认缓冲大小
            BufferedInputStream bis = length > 0
                    ? new BufferedInputStream(is, length)
                    : new BufferedInputStream(is);
            // decodeStream returns null when the bytes are not a decodable image, and the caller
            // then skips saving.
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            LogUtil.e(TAG, "bm:" + bm);
        } catch (Exception e) {
            // Any exception is shown in a toast, and null is returned.
            ToastUtil.showToast("保存失败 " + e);
        } finally {
            // The connection is released on success and on failure.
            if (httpConn != null) httpConn.disconnect();
        }
        return bm;
    }

}
