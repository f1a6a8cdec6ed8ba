/*
 * Lists the states of a taken task, coded 0 to 7, each with a display label.
 */
package com.dordavia.slbnew.bean;

public enum TaskTakeState {
    NotSubmit(0, "未提交"),
    Finished(1, "已通过"),
    Checking(2, "审核中"),
    NotPass(3, "审核未通过"),
    Appealing(4, "申诉中"),
    AppealFail(5, "申诉失败"),
    GiveUp(6, "已放弃"),
    Expire(7, "过期自动放弃");

    public int value;
    public String desc;

    private TaskTakeState(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the entry whose code matches. An unknown code such as -1 or 8 maps to NotSubmit,
     * never to null.
     */
    public static TaskTakeState getTaskState(int value) {
        for (TaskTakeState state : TaskTakeState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NotSubmit;
    }
}
