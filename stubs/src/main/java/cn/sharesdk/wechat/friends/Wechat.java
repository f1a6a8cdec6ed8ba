// Stand-in for ShareSDK's Wechat platform: a fixed local WeChat account.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "wx_local_10001", "微信用户", "", "m", profile());
    }

    private static HashMap<String, Object> profile() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickname", "微信用户");
        map.put("sex", 1);
        map.put("province", "广东");
        map.put("city", "深圳");
        // Empty, where WeChat's real user info holds the avatar's URL.
        map.put("headimgurl", "");
        return map;
    }
}
