// Stand-in for the JsBridge library's BridgeHandler: answers one named call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
