package com.dordavia.slbnew.http.entity;

import com.dordavia.slbnew.bean.HomeInfoEntry;

import java.util.List;

/**
 *  首页加载网络请求返回封装对象
 */

public class HomeInfoResult {
    //广告
    public List<HomeInfoEntry> topViewPageList;
    //中间模块
    public List<HomeInfoEntry> iconEntryList;
    //公告
    public List<HomeInfoEntry> noticeList;

    /**
     *  用户中心固定模块
     */
    public List<HomeInfoEntry> meTopEntryList;

    /**
     * 中间功能列表
     */
    public List<HomeInfoEntry> meListEntryList;
}
