/*
 * Notification kinds, each with a numeric code from 0 to 5 and a display label.
 */
package com.dordavia.slbnew.bean;

/**
 * 通知的类型
 */
public enum NotifyType {
    /**
     * Inside the enum body this constant hides java.lang.System.
     */
    System(0, "系统通知"),
    TaskTakeCheck(1, "任务审核"),
    TaskTakeAppeal(2, "任务申诉"),
    TaskStateChange(3, "任务状态变更"),
    MoneyGiveBack(4, "赏金退回"),
    NewTaskTake(5, "新的接单");

    public final int value;
    public final String desc;

    NotifyType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Unknown codes fall back to System, so 3 gives TaskStateChange and 8 gives System.
     */
    public static NotifyType getNotifyType(int value) {
        for (NotifyType notifyType : values()) {
            if (notifyType.value == value) {
                return notifyType;
            }
        }
        return System;
    }
}
