/*
 * Declares the query that turns an Alipay auth code into login authorization info.
 */
package com.dordavia.slbnew.presenter.authorize;

public interface IALiPayAuthInfoPresenter {
    /**
     * 查询支付宝登录授权信息
     */
    void queryALiPayLoginAuthInfoByCode(String authCode);
}
