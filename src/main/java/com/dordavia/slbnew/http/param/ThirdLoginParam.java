/*
 * Third-party login request built from the provider's profile: login way (WeChat 1, QQ 2, Weibo
 * 3), provider id, sex, birthday, nickname, avatar URL, city and app version.
 */
package com.dordavia.slbnew.http.param;

/**
 *  第三方登录请求参数
 */

public class ThirdLoginParam implements IAPIParams {
    @Override
    public String getTranCode() {
        return "CODE0038";
    }

    //登录方式 微信1/QQ2/微博3
    public int loginWayType;
    /**
     *  第三方主键
     */
    public String id;
    /**
     *  性别
     */
    public String sex;
    /**
     生日
     */
    public String birthday;
    /**
     昵称
     */
    public String nickname;
    /**
     *  头像
     */
    public String iconurl;
    /**
     *  所在城市
     */
    public String city;

    /**
     *  当前版本号
     */
    public String appversion;
}
