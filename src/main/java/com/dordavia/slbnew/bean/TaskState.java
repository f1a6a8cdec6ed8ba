/*
 * Lists task states, each with a fixed int code from 1 to 8 and a display label.
 */
package com.dordavia.slbnew.bean;

public enum TaskState {
    WaitCheck(1, "待审核"),
    CheckFail(2, "审核失败"),
    Published(3, "进行中"),
    Stop(4, "已结束"),
    Cleared(5, "已清算"),
    Suspend(6, "已暂停"),
    GiveUp(7, "已放弃"),
    Deleted(8, "已删除");

    public int value;
    public String desc;

    private TaskState(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Looks the state up by code. Any code outside 1..8 yields WaitCheck rather than null.
     */
    public static TaskState getTaskState(int value) {
        for (TaskState state : TaskState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        return WaitCheck;
    }
}
