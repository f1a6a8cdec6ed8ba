/*
 * Holds only the order id string returned for an order.
 */
package com.dordavia.slbnew.bean;

public class OrderResult {
    public String orderId;
}
