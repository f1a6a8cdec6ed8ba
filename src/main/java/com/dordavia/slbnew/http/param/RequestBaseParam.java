/*
 * Generic envelope around a request payload of type T. It adds per-request metadata: a unique
 * request number, a timestamp, the user id, the login token, device info, a signature, the channel
 * and the app store.
 */
package com.dordavia.slbnew.http.param;

/**
 * 请求网络的基础泛型参数结构 这是一个泛型类
 */
public class RequestBaseParam<T> {
    /**
     *  请求流水(唯一)
     */
    public String requestNo;

    /**
     *  请求时间戳
     */
    public long requestTimestamp;

    /**
     *  用户ID
     */
    public long userId;

    /**
     *  APP打开时，登录会分配一个token
     */
    public String token;

    /**
     *  设备号码
     */
    public String deviceInfo;

    /**
     *  数据签名，用来比对一些信息是否正确
     */
    public String sign;

    /**
     *  渠道值
     */
    public String channel;

    /**
     * 应用商店
     */
    public String appStore;

    /**
     *  请求数据
     */
    public T requestData;

    @Override
    public String toString() {
        // Prints every field except appStore; userId is a long but is shown in quotes, for example
        // userID='42'.
        return "RequestBaseParam{" +
                "requestNo='" + requestNo + '\'' +
                ", requestTimestamp=" + requestTimestamp +
                ", userID='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", sign='" + sign + '\'' +
                ", channel='" + channel + '\'' +
                ", requestData=" + requestData +
                '}';
    }
}
