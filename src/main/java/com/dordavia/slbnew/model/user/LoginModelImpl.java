/*
 * Performs login through the HTTP client. Plain login posts the given parameter as it is, while
 * third-party login goes through ShareSDK. For a third-party platform, it first checks that the
 * client app is installed, then registers a listener and asks for the user profile. When the
 * profile arrives, the listener copies the platform's stored user id into the profile map and
 * converts the map into a ThirdLoginParam using that platform's own field names. It then stamps
 * the app version and posts the result through the inherited sendPost. Cancel and error are only
 * logged, so in those cases the handler hears nothing.
 */
package com.dordavia.slbnew.model.user;

import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.IAPIParams;
import com.dordavia.slbnew.http.param.ThirdLoginParam;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.ToastUtil;

import java.util.HashMap;

/**
 *  登录相关的网络操作集合
 */
public class LoginModelImpl extends HttpClient implements ILoginModel {

    private static final String TAG = "LoginModelImpl";


    @Override
    public void login(IAPIParams param, ResponseHandler responseHandler) {
        // Uses the singleton client instead of this instance; the reply goes to responseHandler.
        HttpClient.getInstance().sendPost(param, responseHandler);
    }

    /**
     *  第三方登录的操作
     */
    @Override
    public void thirdLogin(Platform platform, ResponseHandler responseHandler) {
        // A null platform, or one whose client app isn't valid, only shows a toast; with null, the
        // name part is empty and only the prefix text appears.
        if (platform == null || !platform.isClientValid()) {
            ToastUtil.showToast("未检测到安装" + (platform == null ? "" : platform.getName()));
        } else {
            platform.SSOSetting(false);
            // Starts the profile request; the "logging in" toast is shown right after it starts,
            // whatever the outcome.
            authorize(platform, responseHandler);//授权
            // 显示正在请求登录
            ToastUtil.showToast("正在登录，请稍后", Toast.LENGTH_LONG);
        }
    }

    /**
     * 授权
     *
     * @param plat 拿到授权平台
     */
    private void authorize(Platform plat, final ResponseHandler responseHandler) {
        LogUtil.e(TAG, "去授权:" + plat.getName());
        // The listener must be set before showUser below, because the profile result is delivered
        // only to it.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                // Cancel is only logged; responseHandler is never called on this path.
                LogUtil.e(TAG, "onCancel:" + platform);
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                LogUtil.e(TAG, "onComplete:" + hashMap);
                ToastUtil.showToast("授权成功，登录中");

                LogUtil.e(TAG, "platform:" + platform.getName());
                LogUtil.e(TAG, "QQ:" + QQ.NAME);
                LogUtil.e(TAG, "Wechat:" + Wechat.NAME);
                LogUtil.e(TAG, "SinaWeibo:" + SinaWeibo.NAME);

                // Names are compared as literal strings that match the QQ, Wechat and SinaWeibo
                // names logged above; any other platform name sends no request.
                switch (platform.getName()) {
                    case "QQ":
                        // The id stored by the platform is added to the map under userId, because
                        // the parser reads it from there; if the id is empty it is skipped, and
                        // the parser then leaves the param id unset.
                        String userID = platform.getDb().getUserId();
                        if (!TextUtils.isEmpty(userID)) {
                            hashMap.put("userId", userID);
                        }
                        ThirdLoginParam qqLoginParam = parseQQData(hashMap);
                        if (qqLoginParam != null) {
                            // appversion is filled in after parsing, since none of the parsers set
                            // it.
                            qqLoginParam.appversion = ApkUtil.getVersionName(MyApplication.getInstance().getApplicationContext());
                            // Posted through the inherited sendPost with the caller's handler,
                            // which receives the server's reply.
                            sendPost(qqLoginParam, responseHandler);
                        }

                        break;
                    case "Wechat":
                        // Same steps as the QQ branch, but with WeChat's field names.
                        String userIDWC = platform.getDb().getUserId();
                        if (!TextUtils.isEmpty(userIDWC)) {
                            hashMap.put("userId", userIDWC);
                        }
                        ThirdLoginParam wcLoginParam = parseWeiXinData(hashMap);
                        if (wcLoginParam != null) {
                            wcLoginParam.appversion = ApkUtil.getVersionName(MyApplication.getInstance().getApplicationContext());
                            sendPost(wcLoginParam, responseHandler);
                        }

                        break;
                    case "SinaWeibo":

                        String userIDWB = platform.getDb().getUserId();
                        if (!TextUtils.isEmpty(userIDWB)) {
                            hashMap.put("userId", userIDWB);
                        }

                        ThirdLoginParam wbLoginParam = parseWeiboData(hashMap);
                        if (wbLoginParam != null) {
                            wbLoginParam.appversion = ApkUtil.getVersionName(MyApplication.getInstance().getApplicationContext());
                            sendPost(wbLoginParam, responseHandler);
                        }

                        break;
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Errors are only logged; the handler gets no failure callback.
                LogUtil.e(TAG, "onError:" + throwable.toString());
            }
        });

        // Requests the user profile; its data reaches onComplete above as the hashMap.
        plat.showUser(null);
    }

    //解析数据 (QQ)
    private ThirdLoginParam parseQQData(HashMap<String, Object> hashMap) {
        LogUtil.e(TAG, "hashMap:" + hashMap);

        // Each field is cast to String, so each of these keys must hold a String or be absent.
        String gender = (String) hashMap.get("gender");
        String city = (String) hashMap.get("city");
        String year = (String) hashMap.get("year");
        String figureurl_2 = (String) hashMap.get("figureurl_2");
        String province = (String) hashMap.get("province");
        String nickname = (String) hashMap.get("nickname");

        String userID = (String) hashMap.get("userId");

        ThirdLoginParam param = new ThirdLoginParam();

        // QQ gives gender as the Chinese word for male or female, mapped to 1 or 2; any other
        // value leaves sex null.
        if (!TextUtils.isEmpty(gender) && gender.equals("男")) {
            param.sex = "1";
        } else if (!TextUtils.isEmpty(gender) && gender.equals("女")) {
            param.sex = "2";
        }

        // City is the province, then a space, then the city: province P and city C give "P C",
        // city alone gives " C" with a leading space, and neither gives an empty string.
        String cityTemp = "";
        if (!TextUtils.isEmpty(province)) {
            cityTemp = cityTemp + province;
        }

        if (!TextUtils.isEmpty(city)) {
            cityTemp = cityTemp + " " + city;
        }
        param.city = cityTemp;

        //图像信息
        if (!TextUtils.isEmpty(figureurl_2)) {
            param.iconurl = figureurl_2;
        }
        //用户昵称
        if (!TextUtils.isEmpty(nickname)) {
            param.nickname = nickname;
        }
        //UserID 非常重要!
        if (!TextUtils.isEmpty(userID)) {
            param.id = userID;
        }

        param.loginWayType = 2;

        return param;
    }

    //解析微信返回数据
    private ThirdLoginParam parseWeiXinData(HashMap<String, Object> hashMap) {
        LogUtil.e(TAG, "hashMap:" + hashMap);

        ThirdLoginParam param = new ThirdLoginParam();

        // WeChat sends sex as a number, so the sex entry must be present as an Integer; it is sent
        // as text, with 1 becoming "1".
        int sex = (Integer) hashMap.get("sex");
        String city = (String) hashMap.get("city");
        String headimgurl = (String) hashMap.get("headimgurl");
        String province = (String) hashMap.get("province");
        String nickname = (String) hashMap.get("nickname");

        String userID = (String) hashMap.get("userId");

        param.sex = sex + "";

        String cityTemp = "";
        if (!TextUtils.isEmpty(province)) {
            cityTemp = cityTemp + province;
        }

        if (!TextUtils.isEmpty(city)) {
            cityTemp = cityTemp + " " + city;
        }
        param.city = cityTemp;

        //图像信息
        if (!TextUtils.isEmpty(headimgurl)) {
            param.iconurl = headimgurl;
        }
        //用户昵称
        if (!TextUtils.isEmpty(nickname)) {
            param.nickname = nickname;
        }
        //UserID 非常重要!
        if (!TextUtils.isEmpty(userID)) {
            param.id = userID;
        }

        param.loginWayType = 1;

        return param;
    }

    //解析微博返回数据
    private ThirdLoginParam parseWeiboData(HashMap<String, Object> hashMap) {
        LogUtil.e(TAG, "hashMap:" + hashMap);

        String gender = (String) hashMap.get("gender");
        String location = (String) hashMap.get("location");
        String avatar_large = (String) hashMap.get("avatar_large");
        String name = (String) hashMap.get("name");

        String userID = (String) hashMap.get("userId");
        ThirdLoginParam param = new ThirdLoginParam();

        // Weibo uses m and f, mapped to 1 and 2; any other value leaves sex null.
        if (!TextUtils.isEmpty(gender) && gender.equals("m")) {
            param.sex = "1";
        } else if (!TextUtils.isEmpty(gender) && gender.equals("f")) {
            param.sex = "2";
        }

        if (!TextUtils.isEmpty(location)) {
            // Keeps at most the first two space-separated parts: "A B C" becomes "A B" and "A"
            // stays "A", while a location made only of spaces splits into nothing and becomes
            // empty.
            String[] city = location.split(" ");

            // 只有一段时保留原值
            if (city.length > 1) {
                location = city[0] + " " + city[1];
            } else if (city.length == 0) {
                location = "";
            }
        } else {
            location = "";
        }
        param.city = location;

        //图像信息
        if (!TextUtils.isEmpty(avatar_large)) {
            param.iconurl = avatar_large;
        }
        //用户昵称
        if (!TextUtils.isEmpty(name)) {
            param.nickname = name;
        }
        //UserID 非常重要!
        if (!TextUtils.isEmpty(userID)) {
            param.id = userID;
        }

        param.loginWayType = 3;

        return param;
    }
}
