// Stand-in for the JsBridge library's WebView: handlers by name, calls both ways over jsbridge:// URLs (page to app) and javascript: URLs (app to page).
//
// Page to app: jsbridge://call/<handlerName>?data=<urlencoded>&callbackId=<id> runs the handler registered by
// registerHandler(name, handler); its CallBackFunction.onCallBack(x) answers with
// loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative({\"responseId\":\"<id>\",\"responseData\":\"x\"})").
// App to page: callHandler(name, data, callback) loads
// javascript:WebViewJavascriptBridge._handleMessageFromNative({"handlerName":..,"data":..,"callbackId":"native_N"}),
// and the page answers with jsbridge://return/native_N?data=<urlencoded>.
// Both URL forms reach handleBridgeUrl through the BridgeWebViewClient (shouldOverrideUrlLoading). Robolectric runs no
// JavaScript: a test delivers the page's message with
// webView.getWebViewClient().shouldOverrideUrlLoading(webView, url) and reads the answer with
// shadowOf(webView).getLastLoadedUrl(). As in a WebView, getUrl() stays the page's URL while javascript: URLs run in it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private int callbackCount = 0;
    private String pageUrl;

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            pageUrl = url;
        }
        super.loadUrl(url);
    }

    @Override
    public String getUrl() {
        return pageUrl;
    }

    /** Registers the handler that answers the page's calls to name. */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler handlerName with data; the page's answer reaches callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String callbackId = "native_" + (++callbackCount);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendToPage(message);
    }

    /** Handles one jsbridge:// URL from the page; false for any other URL. */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith("jsbridge://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        String data = uri.getQueryParameter("data");
        if ("return".equals(uri.getHost())) {
            CallBackFunction callback = callbacks.remove(name);
            if (callback != null) {
                callback.onCallBack(data);
            }
        } else if ("call".equals(uri.getHost())) {
            BridgeHandler handler = handlers.get(name);
            if (handler == null) {
                Log.w(TAG, "no handler: " + name);
            } else {
                final String callbackId = uri.getQueryParameter("callbackId");
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String responseData) {
                        if (callbackId == null) {
                            return;
                        }
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", responseData);
                        } catch (JSONException e) {
                            throw new IllegalArgumentException(e);
                        }
                        sendToPage(response);
                    }
                });
            }
        }
        return true;
    }

    private void sendToPage(JSONObject message) {
        // '%' only occurs inside JSON strings; as a JSON unicode escape it survives the javascript: URL's decoding
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + message.toString().replace("%", "\\u0025") + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }
}
