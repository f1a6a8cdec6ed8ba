/*
 * Request for a serial number used in WeChat payment; it sends the order id, the device info and
 * the user's IP.
 */
package com.dordavia.slbnew.http.param;

/**
 * 获取流水号，用于微信支付
 */

public class GetOrderSerialNumberParam implements IAPIParams {
    @Override
    public String getTranCode() {
        return "CODE0010";
    }
    /**
     *  订单号
     */
    public String orderId;
    /**
     *  设备号
     */
    public String device_info;
    /**
     *  用户的真实IP
     */
    public String ip;
}
