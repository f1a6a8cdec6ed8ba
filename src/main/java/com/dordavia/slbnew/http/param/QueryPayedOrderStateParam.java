package com.dordavia.slbnew.http.param;

/**
 *  查询支付状态...
 *
 */

public class QueryPayedOrderStateParam implements IAPIParams {

    /**
     * 交易号*
     * 交易号*	String	Y
     */
    public String orderId;

    /**
     *  userId*	Integer	Y
     */
    public Integer userId;

    @Override
    public String getTranCode() {
        return "CODE0013";
    }
}
