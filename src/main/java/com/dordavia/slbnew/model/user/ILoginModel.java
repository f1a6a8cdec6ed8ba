package com.dordavia.slbnew.model.user;

import cn.sharesdk.framework.Platform;

import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.IAPIParams;

/**
 *  登录相关的一些接口...
 */

public interface ILoginModel {
    /**
     *  执行登录
     */
    void login(IAPIParams param, ResponseHandler responseHandler);

    // 授权登录
    void thirdLogin(Platform platform, ResponseHandler responseHandler);
}
