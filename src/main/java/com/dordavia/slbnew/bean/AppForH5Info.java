/*
 * Plain holder of device, channel, token and user id for web pages.
 */
package com.dordavia.slbnew.bean;

/**
 * 提供给H5页面的app基础信息
 */
public class AppForH5Info {
    public String deviceInfo;
    public String channel;
    public String token;
    public int userId;
}
