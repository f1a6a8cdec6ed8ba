/*
 * Entry points to third-party SDKs: registering the app with WeChat, and launching two SDK screens
 * that each receive the current user id from UserUtil. startSimpleTaskSDK must call init before it
 * starts the SDK's main activity.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;

import com.jxw.game.JxwGameSdk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltazo.mengplus.init.MengPlusSdk;

/**
 * 第三方SDK的初始化和入口
 */
public class InitSDKUtil {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //简单任务SDK的渠道参数
    private static final String MENGPLUS_MID = "YOUR_MENGPLUS_MID";
    private static final String MENGPLUS_RID = "YOUR_MENGPLUS_RID";
    private static final String MENGPLUS_SIGN = "YOUR_MENGPLUS_SIGN";

    /**
     * 进入首页后初始化：把应用注册到微信
     */
    public void initThirdSDK(Activity activity) {
        // The application context is passed, so the API object does not hold on to the activity.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), WX_APP_ID);
        api.registerApp(WX_APP_ID);
    }

    /**
     * 简单任务
     */
    public static void startSimpleTaskSDK(Activity activity) {
        // The id is concatenated without quotes: if getUserId gives 42, customInfo is
        // {"userId":42}.
        String customInfo = "{\"userId\":" + UserUtil.getUserId() + "}";
        MengPlusSdk.init(activity, MENGPLUS_MID, MENGPLUS_RID, MENGPLUS_SIGN, customInfo, null);
        MengPlusSdk.startMainActivity(activity);
    }

    /**
     * 金虾玩游戏
     */
    public static void startJXWGameSDK(Activity activity) {
        // The id is passed as text, so 42 becomes "42".
        JxwGameSdk.start(activity, UserUtil.getUserId() + "");
    }
}
