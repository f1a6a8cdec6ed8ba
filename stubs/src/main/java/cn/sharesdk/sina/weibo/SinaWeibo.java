// Stand-in for ShareSDK's SinaWeibo platform: a fixed local Weibo account.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME, "wb_local_10001", "微博用户", "", "f", profile());
    }

    private static HashMap<String, Object> profile() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "微博用户");
        map.put("gender", "f");
        map.put("location", "广东 深圳");
        // Empty, where Weibo's real user info holds the avatar's URL.
        map.put("avatar_large", "");
        return map;
    }
}
