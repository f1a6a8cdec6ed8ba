/*
 * Resource record with private fields read through getters and a public label list. Contact fields
 * such as qq, weixin and phone are plain strings.
 */
package com.dordavia.slbnew.bean;

import java.util.List;

/**
 * 资源
 */
public class Resource {
    /**
     * Boxed, so it may be null.
     */
    private Integer id;
    private String title;
    private String iconUrlSmall;
    private String iconUrl;
    private String qq;
    private String weixin;
    private String phone;
    public List<String> labelList;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrlSmall() {
        return iconUrlSmall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getPhone() {
        return phone;
    }
}
