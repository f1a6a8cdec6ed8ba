package com.dordavia.slbnew.http.param;

/**
 *  任务板块的基础请求参数
 */

public class TaskListParam extends ListParam {

    /**
     *  构造函数
     */
    public TaskListParam(String tranCode) {
        super(tranCode);
    }

    /**
     *  首页 任务 个人中心  通过type来区分 (枚举)
     */
    public int type;

    /**
     * taskType String	N		1 项目 2 软件
     */
    public int taskType;

    /**
     *   排序规则: 0 倒叙 1正序
     */
    public int taskOrderType;

    /**
     *  状态
     */
    public int state;

    /**
     *  任务所在的板块
     */
    public enum TaskPositionType {

        Home(1, "首页板块"),Task(2, "任务板块"),Me(3, "个人中心");

        TaskPositionType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
        public final int value;
        public final String desc;

    }
}
