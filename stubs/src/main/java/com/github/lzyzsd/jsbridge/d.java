// Stand-in for the JsBridge library's callback interface (CallBackFunction): carries one answer across the bridge.
package com.github.lzyzsd.jsbridge;

public interface d {
    void onCallBack(String data);
}
