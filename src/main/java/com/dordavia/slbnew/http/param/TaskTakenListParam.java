/*
 * Paged query for taken tasks, selected by query type and state; state starts at -1. The nested
 * enum pairs each type value with display text read from app resources.
 */
package com.dordavia.slbnew.http.param;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.util.ResourcesUtil;

/**
 * 已接取的任务列表
 */

public class TaskTakenListParam implements IAPIParams {

    /**
     *  第几页
     */
    public int pageIndex;

    /**
     *  分页大小
     */
    public int pageSize;

    /**
     * 查询类型 1，查询自己的任务列表 2，查询他人任务列表 3，查询心接的任务的列表
     */
    public int queryType;

    /**
     *  0 接单项目  1 待审核 2 接单中  3:终止 4：通过  5：撤回  默认-1
     */
    public int state = -1;

    @Override
    public String getTranCode() {
        return "CODE0021";
    }


    //  1，查询自己的任务列表 2，查询他人任务列表 3，查询心接的任务的列表
    public enum QueryType {
        /**
         * Descriptions are read from string resources when the enum class is first loaded, so
         * resources must already be reachable at that point.
         */
        CheckOtherTaskTaken(2, ResourcesUtil.getString(R.string.my_checkother_task)),
        DoOtherTaskTaken(3, ResourcesUtil.getString(R.string.my_do_task));

        QueryType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
        public int value;
        public String desc;

        /**
         * Scans the constants by value; 2 and 3 match, while any other id, including 1, falls back
         * to CheckOtherTaskTaken.
         */
        public static QueryType getQueryType(int id) {
            for (QueryType channel : QueryType.values()) {
                if (channel.value == id) {
                    return channel;
                }
            }
            return CheckOtherTaskTaken;
        }
    }
}
