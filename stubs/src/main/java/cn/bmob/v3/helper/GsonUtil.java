// Stand-in for the Bmob BaaS SDK's GsonUtil: hands on to Gson.
package cn.bmob.v3.helper;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static Object toObject(String json, Class<?> cls) {
        return gson.fromJson(json, cls);
    }
}
