/*
 * Holds the response of an authorized payment: amount, prior-frozen flag and description.
 */
package com.dordavia.slbnew.http.entity;

/**
 *  授权支付请求网络返回的对象信息
 */

public class AccountAuthorizePayResult {
    public float payMoney;
    public boolean isFrozenBefore;
    public String desc;
}
