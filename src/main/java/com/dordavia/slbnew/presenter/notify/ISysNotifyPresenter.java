package com.dordavia.slbnew.presenter.notify;

public interface ISysNotifyPresenter {
    /**
     * 查询消息列表
     *
     * @param type 消息类型
     */
    void queryNotifyList(boolean isAppend, int type);

    /**
     * 消息标记为已读
     */
    void makeNotifyStateRead();
}
