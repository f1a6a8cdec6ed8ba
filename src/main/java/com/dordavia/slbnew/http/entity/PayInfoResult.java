/*
 * Serializable payment result carrying the amount, the pay way and a name, plus either an Alipay
 * result string or a WeChat key-value map.
 */
package com.dordavia.slbnew.http.entity;

import java.io.Serializable;
import java.util.Map;

/**
 *  包含支付信息的返回类
 */

public class PayInfoResult implements Serializable {
    public float money;
    public int payWay;
    public String name;

    /**
     *  支付宝支付以后返回详细信息
     */
    public String aLiPayResult;

    /**
     *  微信返回支付信息
     */
    public Map<String, String> weiXinPayResult;

}
