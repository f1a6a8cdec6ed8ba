/*
 * Defines a flat task result object with public fields and no accessors. It also holds an ordering
 * enum whose entries each pair an int code with a display label.
 */
package com.dordavia.slbnew.bean;

import java.util.List;

public class TaskResult {
    public static enum TaskOrderType {
        All(1, "最新"), Android(2, "最热"), Ios(3, "高价"), MerchantVip(4, "优质");

        public final int value;
        public final String desc;

        TaskOrderType(int value, String desc) {
            this.value = value;
            this.desc = desc;

        }

        /**
         * Scans values() in declaration order and returns the first entry with a matching code.
         * Any unknown code, such as 0 or 9, falls back to All.
         */
        public static TaskOrderType getTaskOrderType(int value) {
            for (TaskOrderType taskOrderType : values()) {
                if (taskOrderType.value == value) {
                    return taskOrderType;
                }
            }
            return All;
        }
    }
    public Integer id;
    public String title;
    public Float price;
    /**
     * Primitive, so it reads 0 when never assigned.
     */
    public long endTimestamp;
    public int type;
    public String taskTypeDesc;
    public int state;
    public String stateDesc;
    public String appName;
    public long checkDuration;
    public String iconUrlSmall;
    public String iconUrl;
    public long publishTimestamp;
    public int finishedCount;
    public int count;

    public String description;
    public String supportDeviceDesc;
    public int recHomeOpen;
    public int recTopOpen;
    public List<String> labelList;
    public Integer userId;
}
