/*
 * Robolectric tests of the WeltaZo screen that an H5 page opens through the jsbridge.
 * openSdkScreen logs in, loads an H5Activity, feeds its WebView client a gotoSimpleTaskPage bridge
 * URL, and starts the WeltaZoMainActivity from the resulting intent. The tests then check the
 * signed task URL that screen loads. They drive its WebView's download listener and play the
 * download provider's part through ShadowDownloadManager, notifying DOWNLOADS for each change.
 * Toast texts, download request ids and started install intents show how DownloadHelper handles
 * success, failure, a pause, cancelling and repeats. The FileProvider cache is cleared before each
 * test, because each test gets new folders.
 */
package com.weltazo.mengplus.common.activity;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.weltazo.mengplus.download.DownloadHelper;
import com.weltazo.mengplus.toast.SignUtils;
import com.weltazo.mengplus.toast.ToastUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partner SDK from the app's H5 page: its main screen, its app downloads and its toasts.
 */
public class WeltaZoMainActivityTest extends AppTestBase {
    /**
     * changeDownload notifies observers of this URI, in the same way the system's download
     * provider does when a row changes.
     */
    private static final Uri DOWNLOADS = Uri.parse("content://downloads/my_downloads");

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the folders of the first test that used it; each test has new ones
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static of FileProvider, so it is opened by reflection before being
        // cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs in, opens an H5 page whose message gotoSimpleTaskPage starts the SDK, then opens the SDK's screen. */
    private WebView openSdkScreen() {
        loginAs(PHONE, PASSWORD);
        // The H5 page is served by the test backend.
        Intent h5 = new Intent(app, H5Activity.class).putExtra(H5BaseActivity.H5URL, backend.getBaseUrl() + "h5/index.html");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, h5).setup().get();
        WebView bridge = page.findViewById(R.id.webView);
        // Plays the page calling gotoSimpleTaskPage through the jsbridge, with empty data and
        // callback id 1. The H5 screen is expected to start the partner screen.
        shadowOf(bridge).getWebViewClient().shouldOverrideUrlLoading(bridge, "jsbridge://call/gotoSimpleTaskPage?data=&callbackId=1");
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(WeltaZoMainActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a fully set-up WeltaZoMainActivity, so that its
        // WebView is built.
        WeltaZoMainActivity sdk = Robolectric.buildActivity(WeltaZoMainActivity.class, started).setup().get();
        // The screen's WebView is the first child of its content view.
        return (WebView) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void startDownload(WebView webView, String url) {
        // Calls the WebView's download listener as a page download would, with the APK MIME type
        // and a length of 0.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "", "", "application/vnd.android.package-archive", 0);
    }

    /** What the system's download provider does when a download changes (Robolectric numbers downloads from 0): its row changes, then observers are told. */
    private DownloadManager.Request changeDownload(long id, int status) {
        DownloadManager.Request request = downloads().getRequest(id);
        // the system's row has an empty description where Robolectric's cursor throws on a missing one
        request.setDescription("");
        shadowOf(request).setStatus(status);
        app.getContentResolver().notifyChange(DOWNLOADS, null);
        waitUntil(() -> true);
        return request;
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Collects the message text of every toast shown so far, in order. It reads the
     * android.R.id.message view of each toast, so it also covers toasts with custom views that use
     * that id.
     */
    private static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }

    @Test
    public void simpleTaskPageLoadsThePartnersTaskPageForTheLoggedInUser() throws Exception {
        WebView webView = openSdkScreen();
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://task.weltazo.example/task/index.html", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("YOUR_MENGPLUS_MID", loaded.getQueryParameter("tm_mid"));
        assertEquals("YOUR_MENGPLUS_RID", loaded.getQueryParameter("tm_resource_id"));
        // tm_sign is SignUtils.sign of the mid, resource id and sign values joined in that order.
        assertEquals(SignUtils.sign("YOUR_MENGPLUS_MID" + "YOUR_MENGPLUS_RID" + "YOUR_MENGPLUS_SIGN"), loaded.getQueryParameter("tm_sign"));
        // userId 1 in the custom JSON is the id of the user logged in by openSdkScreen.
        assertEquals(1, new JSONObject(loaded.getQueryParameter("tm_custom_json")).getInt("userId"));
        assertEquals("", new JSONObject(loaded.getQueryParameter("tm_styles")).getString("style1"));
        // Android Q and later: no device code
        assertNull(loaded.getQueryParameter("tm_device_code"));
    }

    @Test
    public void pageDownloadGoesToTheDownloadManagerAndTheFinishedApkIsInstalled() throws Exception {
        WebView webView = openSdkScreen();
        String url = backend.getBaseUrl() + "files/game.apk";
        startDownload(webView, url);
        DownloadManager.Request request = changeDownload(0, DownloadManager.STATUS_SUCCESSFUL);
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The APK goes into the app's external apk folder. Its file name is the name from the URL,
        // then the URL's hashCode, then _temp.apk.
        assertEquals(new File(app.getExternalFilesDir("apk"), "game_" + url.hashCode() + "_temp.apk"), apk);
        assertTrue(toastTexts().containsAll(Arrays.asList("game下载中 0%", "game下载完成")));

        // The completion broadcast for download 0 leads to an install intent. The intent points at
        // the file through the tm_fileprovider authority and its tm_apk path.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitUntil(() -> true);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.dordavia.slbnew.tm_fileprovider/tm_apk/" + apk.getName(), install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the same app again: the file that the system wrote is installed at once
        assertTrue(apk.createNewFile());
        startDownload(webView, url);
        // With the APK already on disk, a second start makes no download request and installs the
        // same content URI at once.
        assertNull(downloads().getRequest(1));
        assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void failedDownloadIsToldWithItsReasonAndANameLeavingTheFolderIsRefused() {
        WebView webView = openSdkScreen();
        String url = backend.getBaseUrl() + "files/missing.apk";
        startDownload(webView, url);
        changeDownload(0, DownloadManager.STATUS_FAILED);
        List<String> texts = toastTexts();
        // A failure toasts both the app's failure message and the reason code read from the row,
        // here 0.
        assertTrue(texts.toString(), texts.contains("missing下载失败") && texts.contains("下载异常,错误码:0"));

        // the failure was forgotten and removed: the same download can start again
        assertNull(downloads().getRequest(0));
        startDownload(webView, url);
        assertNotNull(downloads().getRequest(1));

        // A name with ../ segments would lead out of the apk folder, so no request is made and no
        // install starts.
        DownloadHelper.getInstance().download(app, url, "../../evil", 8L, null);
        assertNull(downloads().getRequest(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void downloadPausedForTheNetworkIsKeptAndFinishes() {
        WebView webView = openSdkScreen();
        startDownload(webView, backend.getBaseUrl() + "files/paused.apk");
        changeDownload(0, DownloadManager.STATUS_PAUSED);
        // A paused download keeps its request, unlike a failed one.
        assertNotNull(downloads().getRequest(0));
        changeDownload(0, DownloadManager.STATUS_SUCCESSFUL);
        List<String> texts = toastTexts();
        // After the pause, success brings only the completion toast.
        assertTrue(texts.toString(), texts.contains("paused下载完成") && !texts.contains("paused下载失败"));
    }

    @Test
    public void downloadThatCannotStartIsToldAsFailedAndTheTaskCanStartAgain() {
        WebView webView = openSdkScreen();
        // a file that the page made itself: the download manager takes only http(s)
        String url = "blob:" + backend.getBaseUrl() + "files/blob.apk";
        startDownload(webView, url);
        waitUntil(() -> true);
        assertTrue(toastTexts().toString(), toastTexts().contains("blob下载失败"));
        // The long argument is the hash of the blob URL. Starting the same download over http now
        // reaches the download manager as request 0, so the failed start left nothing blocking it.
        DownloadHelper.getInstance().download(app, backend.getBaseUrl() + "files/blob.apk", "blob", (long) url.hashCode(), null);
        assertNotNull(downloads().getRequest(0));
    }

    @Test
    public void cancelledDownloadIsForgotten() {
        WebView webView = openSdkScreen();
        String url = backend.getBaseUrl() + "files/cancel.apk";
        startDownload(webView, url);
        startDownload(webView, url);
        // A second start of the same URL while it runs makes no second request. Cancelling
        // download 0 frees the URL, and the next start gets request 1.
        assertNull("a running download is not started twice", downloads().getRequest(1));
        DownloadHelper.getInstance().cancelDownload(0);
        startDownload(webView, url);
        assertNotNull(downloads().getRequest(1));
    }

    @Test
    public void toastFromAWorkerThreadIsShownOnTheMainThreadInItsOwnView() throws Exception {
        openSdkScreen();
        Thread worker = new Thread(() -> ToastUtils.show("下载异常,错误码:1008"));
        worker.start();
        // The join makes sure ToastUtils.show has returned on the worker thread before the test
        // waits for the toast on the main thread.
        worker.join();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast has a custom view whose message view has the id android.R.id.message.
        assertTrue(ShadowToast.showedCustomToast("下载异常,错误码:1008", android.R.id.message));
    }
}
