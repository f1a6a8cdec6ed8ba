/*
 * Read-only entry configured by the server; its int type is matched against the HomeInfoType codes
 * 1 to 5.
 */
package com.dordavia.slbnew.bean;

/**
 * 首页与我的页面中由服务器配置的入口（广告页、图标、公告等）
 */
public class HomeInfoEntry {
    public enum HomeInfoType {
        ViewPageAd(1), Icon(2), Notice(3), MeListEntry(4), MeTopEntry(5);

        private final int value;

        HomeInfoType(int value) {
            this.value = value;
        }

        /**
         * There is no reverse lookup, so callers compare getType() with this value; for example,
         * Icon gives 2.
         */
        public int getValue() {
            return value;
        }
    }

    private int type;
    private String name;
    private String subName;
    private String iconurl;
    private String url;
    /**
     * Kept as an int flag rather than a boolean.
     */
    private int needLogin;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getUrl() {
        return url;
    }

    public int getNeedLogin() {
        return needLogin;
    }
}
