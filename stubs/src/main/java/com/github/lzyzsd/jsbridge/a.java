// Stand-in for the JsBridge library's handler interface (BridgeHandler): answers one named call from the page.
package com.github.lzyzsd.jsbridge;

public interface a {
    void handler(String data, d function);
}
