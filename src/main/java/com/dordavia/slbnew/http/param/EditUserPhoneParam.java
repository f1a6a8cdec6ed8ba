/*
 * Phone-change request with the current phone, a password, and a flag choosing whether the new or
 * the original phone is checked.
 */
package com.dordavia.slbnew.http.param;

/**
 *  修改用户手机号请求参数
 */

public class EditUserPhoneParam implements IAPIParams {

    /**
     *  用户原手机号
     */
    public String phone;

    /**
     *  密码
     */
    public String password;

    /**
     *  true-验证新手机
     false-校验原手机
     */
    public boolean isContainPassword;

    @Override
    public String getTranCode() {
        return "CODE0014";
    }
}
