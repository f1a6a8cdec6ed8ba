/*
 * Carries one int result code in a public field set by the constructor.
 */
package com.dordavia.slbnew.bean;

public class WeiXinPayMessageEvent {
    public int code;

    public WeiXinPayMessageEvent(int code) {
        this.code = code;
    }
}
