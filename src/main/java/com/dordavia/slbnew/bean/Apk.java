/*
 * Bmob table row that carries version fields, read directly, and share text and links that are
 * reachable only through getters.
 */
package com.dordavia.slbnew.bean;

import cn.bmob.v3.BmobObject;

/**
 * Bmob中的版本信息表，同时带有服务器地址与分享信息
 */
public class Apk extends BmobObject {
    public String channel;
    /**
     * Version numbers are held as strings, so any numeric comparison must parse them first.
     */
    public String versionCode;
    public String minForceVersionCode;
    public String apkUrl;
    public String updateDescription;
    public String baseUrl;
    public String baseH5Url;
    private String shareTitle;
    private String shareContent;
    private String shareIconUrl;
    private String shareDownloadUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public String getShareDownloadUrl() {
        return shareDownloadUrl;
    }
}
