// Stand-in for the Bmob BaaS SDK's BmobFile: downloads the file's URL to a local file.
package cn.bmob.v3.datatype;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BmobFile {
    private final String filename;
    private final String url;

    /**
     * The group argument is ignored here, while Bmob's own BmobFile keeps it along with the name
     * and URL.
     */
    public BmobFile(String filename, String group, String url) {
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void download(final File saveFile, final DownloadFileListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            long start = System.currentTimeMillis();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(saveFile)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            final int progress = (int) (done * 100 / total);
                            final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            main.post(() -> listener.onProgress(progress, speed));
                        }
                    }
                }
                main.post(() -> listener.done(saveFile.getAbsolutePath(), null));
            } catch (Exception e) {
                saveFile.delete();
                main.post(() -> listener.done(null, new BmobException(9015, e.toString())));
            }
        }).start();
    }
}
