/*
 * Declares login triggers for entered credentials and for QQ, WeChat and Weibo.
 */
package com.dordavia.slbnew.presenter.user;

public interface ILoginPresenter {
    /**
     * 用户名密码登录按钮单击
     */
    void performLoginClick();

    /**
     * Q Q 登录
     */
    void performQQLoginClick();

    /**
     * 微信登录
     */
    void performWeiXinLoginClick();

    /**
     * 微博登录
     */
    void performWeiboLoginClick();
}
