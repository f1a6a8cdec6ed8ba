/*
 * Request parameter that switches a local task on (1) or off (2).
 */
package com.dordavia.slbnew.http.param;

/**
 *  应用商店管理
 */

public class AppStoreFunParam implements IAPIParams {

    @Override
    public String getTranCode() {
        return "CODE0045";
    }

    // 1-打开
    // 2-关闭
    public int isLocalTaskOpen;

}
