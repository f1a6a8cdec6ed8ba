/*
 * Carries one task type code in a public field set by the constructor.
 */
package com.dordavia.slbnew.bean;

public class TaskTypeMessageEvent {
    public int taskType;

    public TaskTypeMessageEvent(int taskType) {
        this.taskType = taskType;
    }
}
