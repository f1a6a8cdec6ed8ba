/*
 * Notification record with private fields exposed through getters. Its creation time is stored as
 * a long and handed out as formatted text.
 */
package com.dordavia.slbnew.bean;

import com.dordavia.slbnew.util.FormatUtil;

/**
 * 通知消息
 */
public class Notify {
    /**
     * Each position pairs a code from 0 to 3 with a display label. The constant System hides
     * java.lang.System inside this enum, so the JDK class needs its full name there.
     */
    public enum NotifyPosition {
        All(0, "全部"),
        DoTask(1, "技能消息"),
        CheckTask(2, "互动消息"),
        System(3, "系统消息");
        public final String desc;
        public final int value;

        NotifyPosition(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * Boxed, so it may be null when the value is absent.
     */
    private Integer id;
    private int type;
    private int state;
    private String thridId;
    private String title;
    private String content;
    private long createTime;

    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getThridId() {
        return thridId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Formats on every call by passing the raw long to FormatUtil.getFormatTime.
     */
    public String getCreateTime() {
        return FormatUtil.getFormatTime(createTime);
    }
}
