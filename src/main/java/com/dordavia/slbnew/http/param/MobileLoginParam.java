/*
 * One-tap mobile login request with no fields and a fixed code.
 */
package com.dordavia.slbnew.http.param;

/**
 *  手机一键登录请求
 */

public class MobileLoginParam implements IAPIParams {

    @Override
    public String getTranCode() {
        return "mobileLogin";
    }

}
