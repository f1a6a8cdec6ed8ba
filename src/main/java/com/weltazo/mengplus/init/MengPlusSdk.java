/*
 * Entry point for host apps. init() stores the application context, writes the ids, custom JSON
 * and a derived signature to PreferenceCache, then registers the init listener;
 * startMainActivity() opens the SDK's main screen.
 */
package com.weltazo.mengplus.init;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.weltazo.mengplus.common.activity.WeltaZoMainActivity;
import com.weltazo.mengplus.common.widget.InitListener;
import com.weltazo.mengplus.toast.AppContextHolder;
import com.weltazo.mengplus.toast.DeviceUtils;
import com.weltazo.mengplus.toast.InitCallbackHelper;
import com.weltazo.mengplus.toast.PreferenceCache;
import com.weltazo.mengplus.toast.SignUtils;

public class MengPlusSdk {

    /**
     * 初始化sdk
     *
     * @param context 调用页面Context
     * @param mid mid
     * @param rid 资源id
     * @param sign 参与签名计算的字符串
     * @param customInfo 自定义信息 json
     * @param listener 初始化回调
     */
    public static void init(Context context, String mid, String rid, String sign, String customInfo, InitListener listener) {
        AppContextHolder.init(context);

        // The device code is cached only below Android 10 (API 29); on newer versions no value is
        // written here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PreferenceCache.getInstance().put("tm_device_code", DeviceUtils.getDeviceCode(context));
        }
        PreferenceCache.getInstance().put("tm_mid", mid);
        PreferenceCache.getInstance().put("tm_resource_id", rid);
        PreferenceCache.getInstance().put("tm_custom_json", customInfo);

        // Stores the signature of mid, rid and sign joined together, e.g. "m1" + "r2" + "s3" signs
        // "m1r2s3"; the raw sign string is not stored.
        PreferenceCache.getInstance().put("tm_sign", SignUtils.sign(mid + rid + sign));
        InitCallbackHelper.setListener(listener);
    }


    /**
     * 打开主页面
     *
     * @param context 调用页面Context
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, WeltaZoMainActivity.class);
        context.startActivity(intent);
    }
}
