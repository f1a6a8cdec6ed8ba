/*
 * Flat set of feature switches; two int fields carry type codes and the rest are on/off flags.
 */
package com.dordavia.slbnew.bean;

/**
 * 应用商店管理：各功能开关
 */
public class AppStoreFunResult {
    public boolean taskOpen;
    public boolean taskOpenHome;
    public boolean taskOpenSecond;
    public int taskOpenPublishType;
    public int taskOpenMsgType;
    public boolean taskOpenPublish;
    public boolean taskOpenMe;
    public boolean walletOpen;
    public boolean curTaskFunOpen;
}
