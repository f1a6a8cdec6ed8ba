/*
 * Login request carrying the phone, password, SMS verification code and app version, always sent
 * under one fixed transaction code.
 */
package com.dordavia.slbnew.http.param;

/**
 *  登录参数
 */

public class LoginParm implements IAPIParams {
    /**
     * 用户的手机
     */
    public String phone;
    /**
     * 密码
     */
    public String password;
    /**
     *  短信验证
     */
    public String code;
    /**
     *  当前版本号
     */
    public String appversion;

    @Override
    public String getTranCode() {
        return "CODE0001";
    }
}
