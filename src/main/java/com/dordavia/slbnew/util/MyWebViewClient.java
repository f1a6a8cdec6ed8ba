/*
 * Subclass of the JsBridge web view client that adds no behavior, so it acts as the bridge client
 * for the given BridgeWebView.
 */
package com.dordavia.slbnew.util;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class MyWebViewClient extends BridgeWebViewClient {

    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
