package com.dordavia.slbnew.http.param;

/**
 * 请求网络需要首先实现的接口
 */

public interface IAPIParams {
    /**
     * 获取传输码
     */
    String getTranCode();
}
