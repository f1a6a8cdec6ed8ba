package com.dordavia.slbnew.http.param;

/**
 *  查询信息(推送消息)
 */

public class QueryNotifyListParam implements IAPIParams {

    @Override
    public String getTranCode() {
        return "CODE0029";
    }

    /**
     *  通知类型(消息类型) 0-系统消息(默认)
     1-任务验收
     2-点赞/评论/删除评论
     3-粉丝充值/提问
     4-围观
     */
    public int type;

    /**
     *  第几页
     */
    public int pageIndex;

    /**
     *  条数
     */
    public int pageSize;
}
