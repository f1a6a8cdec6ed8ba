/*
 * Stop-task request that names the task by its integer id.
 */
package com.dordavia.slbnew.http.param;

/**
 *  终止任务的请求参数
 */

public class StopTaskParam implements IAPIParams {
    public int taskId;

    @Override
    public String getTranCode() {
        return "CODE0009";
    }
}
