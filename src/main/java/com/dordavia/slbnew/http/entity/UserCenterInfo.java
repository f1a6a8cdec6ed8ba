package com.dordavia.slbnew.http.entity;

/**
 *  用户中心返回的基本信息
 */

public class UserCenterInfo {

    /**
     *  发布中的
     */
    public int publishTaskCount;
    /**
     *  待审核(等待验收)
     */
    public int waitCheckTaskCount;
    /**
     *  正在执行(待提交)
     */
    public int waitSubmitTaskCount;
    /**
     *  已经完成
     */
    public int finishedTaskCount;
    /**
     *  采纳率(没有%)
     */
    public String rateOfAdoption;
    /**
     *  余额 (钱)
     */
    public String balance;
    /**
     *  执行中
     */
    public int runningTaskCount;
}
