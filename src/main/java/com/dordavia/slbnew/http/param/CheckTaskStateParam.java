/*
 * Request parameter that names a task by its id and gives the handling action to apply to it.
 */
package com.dordavia.slbnew.http.param;

/**
 *  检查任务状态 参数
 */

public class CheckTaskStateParam implements IAPIParams {

    /**
     *  任务ID
     */
    public int taskId;

    /**
     *  处理动作
     */
    public int handleType;

    @Override
    public String getTranCode() {
        return "CODE0030";
    }
}
