/*
 * Report or suggestion request holding the phone, type, other user's id, third-party id, content,
 * description and email, under a fixed transaction code. The nested enum maps the numeric type to
 * a named kind.
 */
package com.dordavia.slbnew.http.param;

/**
 *  举报参数
 */

public class ReportParam implements IAPIParams {
    /**
     * 手机号 *
     */
    public String phone;
    /**
     * 类型* 举报类1
     */
    public Integer type;
    /**
     * 其它用户Id* 举报类1
     */
    public String otherUserId;
    /**
     * 第三方id 举报类2
     */
    public String thirdId;
    /**
     * 具体内容* 举报类1
     */
    public String content;

    @Override
    public String getTranCode() {
        return "CODE0039";
    }

    /**
     * 描 述举报类1
     */
    public String decs;

    /**
     * 邮箱
     */
    public String email;

    /** 类型*
     * 1-提交建议
     2-用户举报
     3-任务举报
     */
    public enum ReportType {

        Suggestion(1, "提交建议"),
        UserReport(2, "用户举报"),
        TaskReport(3, "任务举报");

        ReportType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
        public int value;
        public String desc;

        /**
         * Scans the three constants in order, matching on value; any id with no match falls back
         * to Suggestion, so 3 gives TaskReport while 0 or 7 gives Suggestion.
         */
        public static ReportType getReportChannel(int id) {
            for (ReportType channel : ReportType.values()) {
                if (channel.value == id) {
                    return channel;
                }
            }
            return Suggestion;
        }
    }
}
