/*
 * Request parameter with no payload; it returns only the transaction code passed to its
 * constructor.
 */
package com.dordavia.slbnew.http.param;

/**
 * 请求网络参数，参数中不包含数据的请求
 */

public class EmptyParam implements IAPIParams {
    public String tranCode;

    public EmptyParam(String tranCode) {
        this.tranCode = tranCode;
    }

    @Override
    public String getTranCode() {
        return tranCode;
    }
}
