/*
 * Profile update request with avatar URL, city, sex, nickname and birthday; every field is a
 * nullable reference, so any of them may be left unset.
 */
package com.dordavia.slbnew.http.param;

/**
 *  更新用户信息(个人)
 */

public class UpdateUserInfoParam implements IAPIParams {
    /**
     *  用户头像  引用一个URL地址
     */
    public String iconUrl;

    /**
     *  用户所在城市
     */
    public String city;

    @Override
    public String getTranCode() {
        return "CODE0034";
    }

    /**
     *  用户的性别
     */
    public Integer sex;

    /**
     *  用户昵称
     */
    public String nickname;

    /**
     *  用户生日
     */
    public String birthday;
}
