/*
 * One test checks TestWebActivity's JS bridge in both directions: the native side calls the page's
 * functionInJs handler, then the page's answer comes back as a toast.
 */
package com.dordavia.slbnew.ui.activity;

import android.net.Uri;
import android.webkit.WebView;

import com.dordavia.slbnew.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TestWebActivityTest extends AppTestBase {

    @Test
    public void testPageAnswersFunctionInJs() throws Exception {
        TestWebActivity activity = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        WebView webView = activity.bridgeWebView;
        // The activity loads test.html from the assets, and the asset must register functionInJs.
        assertEquals("file:///android_asset/test.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("test.html")) {
            // The "\A" delimiter makes Scanner return the whole stream as a single token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("registerHandler(\"functionInJs\""));
        }

        // The bridge sends its message by loading a URL, so the last loaded URL holds the handler
        // name, the data and the callback id native_1.
        activity.testWebFun();
        String message = shadowOf(webView).getLastLoadedUrl();
        assertTrue(message, message.contains("\"handlerName\":\"functionInJs\",\"data\":\"android data\",\"callbackId\":\"native_1\""));
        // the page's handler answers as test.html does
        webView.getWebViewClient().shouldOverrideUrlLoading(webView,
                "jsbridge://return/native_1?data=" + Uri.encode("js已收到：android data"));
        assertEquals("js返回数据：js已收到：android data", ShadowToast.getTextOfLatestToast());
    }
}
