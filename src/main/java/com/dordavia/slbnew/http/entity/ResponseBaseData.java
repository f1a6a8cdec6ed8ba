/*
 * Generic response envelope holding a result code, a payload of type T, and an error text that is
 * filled when the call fails.
 */
package com.dordavia.slbnew.http.entity;

/**
 * 请求网络返回的基础数据结构 泛型是返回结构体
 */

public class ResponseBaseData<T> {
    /**
     *  返回码
     */
    public int code;

    /**
     *  返回数据
     */
    public T data;

    /**
     *  错误描述  失败了返回失败原因
     */
    public String errorDec;

    @Override
    public String toString() {
        // Log output is labelled ResponseDataBase, not with this class's name.
        return "ResponseDataBase{" +
                "code=" + code +
                ", data=" + data +
                ", errorDec='" + errorDec + '\'' +
                '}';
    }
}
