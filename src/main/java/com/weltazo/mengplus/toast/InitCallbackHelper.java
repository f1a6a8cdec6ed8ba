/*
 * Holds the integrator's InitListener in one static field; each setListener call replaces the
 * previous listener.
 */
package com.weltazo.mengplus.toast;

import com.weltazo.mengplus.common.widget.InitListener;

/**
 * 保存接入方的初始化回调
 */
public final class InitCallbackHelper {

    private static InitListener listener;

    public static void setListener(InitListener initListener) {
        listener = initListener;
    }
}
