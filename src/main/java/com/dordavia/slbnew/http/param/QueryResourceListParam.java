package com.dordavia.slbnew.http.param;

/**
 *  查询资源列表的请求参数
 */

public class QueryResourceListParam implements IAPIParams {

    @Override
    public String getTranCode() {
        return "CODE0043";
    }

    /**
     *  是否仅查看用户发布的 1-不是 2-是
     */
    public int isUserPublish;

    /**
     * 类型：1-代接单服务 2-代跑腿服务
     */
    public int category;

    /**
     * 排序方式：1-距离最近 2-报酬最高
     */
    public int orderType;

    /**
     *  页号
     */
    public int pageIndex;

    /**
     *  页大小
     */
    public int pageSize;
}
