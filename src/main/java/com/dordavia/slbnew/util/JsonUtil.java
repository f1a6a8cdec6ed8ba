/*
 * Gson helpers that share one Gson instance.
 */
package com.dordavia.slbnew.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * 解析失败返回null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T mapToObj(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        // Converts through a JSON tree, for example from a generic map parsed out of a response
        // into a typed bean. A type mismatch in this method is not caught.
        return gson.fromJson(gson.toJsonTree(data), cls);
    }
}
