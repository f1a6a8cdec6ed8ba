/*
 * Two third-party authorization platforms, identified only by constant name.
 */
package com.dordavia.slbnew.bean;

/**
 * 第三方授权平台
 */
public enum AuthorizeType {
    WeiXin, ALiPay
}
