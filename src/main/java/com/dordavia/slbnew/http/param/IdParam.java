/*
 * Request keyed by a single string id; the transaction code is supplied through the constructor
 * each time it is used.
 */
package com.dordavia.slbnew.http.param;

/**
 *
 * Id 根请求
 */

public class IdParam implements IAPIParams {

    public String tranCode;
    public String id;

    public IdParam(String tranCode) {
        this.tranCode = tranCode;
    }

    @Override
    public String getTranCode() {
        return tranCode;
    }
}
