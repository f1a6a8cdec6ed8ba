package com.weltazo.mengplus.common.widget;

/**
 * 初始化回调, 由接入方在 MengPlusSdk.init 时传入
 */
public interface InitListener {
}
