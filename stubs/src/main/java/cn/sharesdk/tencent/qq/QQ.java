// Stand-in for ShareSDK's QQ platform: a fixed local QQ account.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME, "qq_local_10001", "QQ用户", "", "m", profile());
    }

    private static HashMap<String, Object> profile() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickname", "QQ用户");
        map.put("gender", "男");
        map.put("province", "广东");
        map.put("city", "深圳");
        map.put("year", "1990");
        // Empty, where QQ's real user info holds the avatar's URL.
        map.put("figureurl_2", "");
        return map;
    }
}
