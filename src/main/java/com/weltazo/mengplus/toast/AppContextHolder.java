/*
 * Holds the application context in a static field for code that has no Context of its own, and
 * fills empty style placeholders into a JSON object.
 */
package com.weltazo.mengplus.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存全局的ApplicationContext
 */
public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * 初始化
     */
    public static void init(@NonNull Context context) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold an Activity.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        // Any call made before init() fails with this exception.
        if (appContext == null) throw new NullPointerException("u should init first");
        return appContext;
    }

    /**
     * 填入默认的空样式
     */
    public static JSONObject putDefaultStyles(JSONObject cssStyle) throws JSONException {
        // Overwrites any existing values for these four keys and returns the same object.
        cssStyle.put("style1", "");
        cssStyle.put("style2", "");
        cssStyle.put("style3", "");
        cssStyle.put("style4", "");
        return cssStyle;
    }
}
