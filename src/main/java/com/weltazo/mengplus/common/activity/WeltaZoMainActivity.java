/*
 * Hosts the partner task page in a full-screen WebView built in code. buildTaskUrl appends stored
 * parameters and default styles to TASK_PAGE_URL. Any download the page starts is handed to
 * DownloadHelper, with toasts for progress, completion and failure. The WebView is destroyed
 * together with the activity.
 */
package com.weltazo.mengplus.common.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltazo.mengplus.download.DownloadHelper;
import com.weltazo.mengplus.toast.AppContextHolder;
import com.weltazo.mengplus.toast.PreferenceCache;
import com.weltazo.mengplus.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk 主页面: 以 WebView 打开合作方的任务页, 页面中的应用下载交给 DownloadHelper
 */
public class WeltaZoMainActivity extends Activity {

    /**
     * 合作方任务页地址
     */
    public static final String TASK_PAGE_URL = "https://task.weltazo.example/task/index.html";

    /**
     * Query parameter names, each read from PreferenceCache under the same key.
     */
    private static final String[] PARAM_KEYS = {"tm_mid", "tm_resource_id", "tm_device_code", "tm_sign", "tm_custom_json"};

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Guesses a file name from the URL, the Content-Disposition header and the MIME
                // type.
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                // "game.apk" becomes the title "game"; names without that ending stay whole.
                String title = fileName.endsWith(".apk") ? fileName.substring(0, fileName.length() - 4) : fileName;
                // 同一地址即同一下载
                DownloadHelper.getInstance().download(WeltaZoMainActivity.this, url, title, (long) url.hashCode(), new DownloadHelper.DownloadCallback() {
                    @Override
                    public void onComplete() {
                        ToastUtils.show(title + "下载完成");
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.show(title + "下载失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                        // A toast is shown for every progress call.
                        ToastUtils.show(title + "下载中 " + progress + "%");
                    }
                });
            }
        });
        setContentView(webView);
        webView.loadUrl(buildTaskUrl());
    }

    private String buildTaskUrl() {
        Uri.Builder builder = Uri.parse(TASK_PAGE_URL).buildUpon();
        for (String key : PARAM_KEYS) {
            // Keys with no stored value are left out of the URL.
            String value = PreferenceCache.getInstance().get(key);
            if (value != null) {
                builder.appendQueryParameter(key, value);
            }
        }
        try {
            // On JSONException the styles parameter is skipped, and the page still loads without
            // it.
            builder.appendQueryParameter("tm_styles", AppContextHolder.putDefaultStyles(new JSONObject()).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder.build().toString();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources.
        webView.destroy();
        super.onDestroy();
    }
}
