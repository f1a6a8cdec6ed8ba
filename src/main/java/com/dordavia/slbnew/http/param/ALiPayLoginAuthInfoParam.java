/*
 * Request parameter carrying an auth code for starting an authorization, under a fixed transaction
 * code.
 */
package com.dordavia.slbnew.http.param;

/**
 * 请求网络的  开始授权的请求参数
 */

public class ALiPayLoginAuthInfoParam implements IAPIParams {
    /**
     *  authCodeData
     0-SessionId
     1-authCode
     */
    public String authCode;

    @Override
    public String getTranCode() {
        return "CODE0037";
    }
}
