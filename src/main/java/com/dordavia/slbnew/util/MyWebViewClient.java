package com.dordavia.slbnew.util;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.c;

public class MyWebViewClient extends c {

    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
