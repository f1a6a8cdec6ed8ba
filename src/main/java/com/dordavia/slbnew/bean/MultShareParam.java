/*
 * Title, content, image and link for one share request.
 */
package com.dordavia.slbnew.bean;

/**
 * H5页面传来的分享参数
 */
public class MultShareParam {
    public String title;
    public String content;
    public String imageUrl;
    public String url;
}
