/*
 * Paged list request whose transaction code comes from its only constructor, so every subclass
 * must pass one; page index, page size and user id are boxed and may be left null.
 */
package com.dordavia.slbnew.http.param;

/**
 *  列表类型的请求参数
 */

public class ListParam implements IAPIParams {
    public String tranCode;
    public ListParam(String tranCode) {
        this.tranCode = tranCode;
    }

    /**
     *  页号
     */
    public Integer pageIndex;

    /**
     *  每页大小
     */
    public Integer pageSize;

    /**
     * 用户ID
     */
    public String userId;

    @Override
    public String getTranCode() {
        return tranCode;
    }

}
