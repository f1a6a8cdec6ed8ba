// Stand-in for the JsBridge library's BridgeWebViewClient: passes jsbridge:// URLs to BridgeWebView and puts the page-side bridge into each loaded page.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    /** The page-side bridge: WebViewJavascriptBridge.registerHandler(name, fn(data, answer)), callHandler(name, data, fn(answer)). */
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},cb={},n=0;function send(u){var f=document.createElement('iframe');f.style.display='none';f.src=u;"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f);},0);}"
            + "window.WebViewJavascriptBridge={registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,d,f){var u='jsbridge://call/'+encodeURIComponent(k)+'?data='+encodeURIComponent(d==null?'':d);"
            + "if(f){var id='js_'+(++n);cb[id]=f;u+='&callbackId='+id;}send(u);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var f=cb[m.responseId];delete cb[m.responseId];if(f)f(m.responseData);return;}"
            + "var g=h[m.handlerName];if(g)g(m.data,function(r){send('jsbridge://return/'+m.callbackId+'?data='+encodeURIComponent(r==null?'':r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.handleBridgeUrl(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(BRIDGE_JS);
    }
}
