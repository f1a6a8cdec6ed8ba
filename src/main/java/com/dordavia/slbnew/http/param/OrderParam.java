package com.dordavia.slbnew.http.param;

import java.io.Serializable;

/**
 *  订单参数
 */

public class OrderParam implements IAPIParams, Serializable {
    @Override
    public String getTranCode() {
        return "CODE0009";
    }
    /**
     *  商品或支付单简要描述
     */
    public String name;
    /**
     *
     * 类 型*	Integer	Y		支付类型 0：微信公众号支付 1：支付宝APP支付2：微信APP支付
     */
    public Integer payWay;
    /**
     *  返回值描述
     */
    public String stateDesc;
    /**
     *  订单状态 0-待支付
     1-已经支付
     */
    public Integer state=0;
    /**
     *  服务ID
     */
    public String goodsId;
    /**
     *  描述
     */
    public String orderDesc;
    /**
     *  用户ID
     */
    public Integer userId;
    /**
     *  0或者1
     0：用户购买
     1：收入提现
     */
    public Integer type;

    /**
     *  购买资源次数
     */
    public Integer count;
    /**
     *  提现或用户购买费用
     */
    public Float money;

    /**
     *  备注
     */
    public String remark;

    /**
     *  device(设备号)
     */
    public String device_info;

    /**
     *  IP
     */
    public String ip;
}
