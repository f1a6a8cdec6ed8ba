/*
 * Name and phone pair, both set once through the constructor, for binding.
 */
package com.dordavia.slbnew.bean;

public class DatabindTestBean {
    public String name;
    public String phone;

    public DatabindTestBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
