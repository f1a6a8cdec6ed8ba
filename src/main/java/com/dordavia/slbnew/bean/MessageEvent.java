/*
 * Carries a single count value, which stays zero unless it is set.
 */
package com.dordavia.slbnew.bean;

public class MessageEvent {
    public int count;
}
