/*
 * Process-wide singleton that launches a payment through either the WeChat Pay SDK or an Alipay
 * helper, chosen by the pay info's payWay, and reports the outcome to one stored listener. Alipay
 * results come back through the helper's callback. WeChat results arrive as WeiXinPayMessageEvent
 * posts on EventBus, which the singleton subscribes to when it is constructed. Each pay call
 * replaces the listener, so only the latest caller hears results.
 */
package com.dordavia.slbnew.ui.activity.pay;

import android.app.Activity;
import android.util.Log;

import cn.bmob.v3.helper.GsonUtil;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.bean.WeiXinPayMessageEvent;
import com.dordavia.slbnew.http.entity.PayInfoResult;
import com.dordavia.slbnew.ui.activity.pay.alipay.ALiPayUtil;
import com.dordavia.slbnew.ui.activity.pay.alipay.PayResult;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.pay.OrderEnum;

import com.google.gson.Gson;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PayProxy {
    private static final String TAG = "PayProxy";
    /**
     * Created on the first getInstance call; the constructor registers it with the default
     * EventBus.
     */
    private static PayProxy payProxy;

    /**
     * Replaced by each pay call and read by both the Alipay callback and the WeChat event handler
     * at the moment they fire.
     */
    private ResultListener mResultListener;

    private PayProxy() {
        EventBus.getDefault().register(this);
    }

    public static PayProxy getInstance() {
        if (payProxy == null) {
            payProxy = new PayProxy();
        }
        return payProxy;
    }

    private void goToALiPay(PayInfoResult payInfoResult, float price, String company, Activity activity) {
        ALiPayUtil alipayUtil = new ALiPayUtil();

        alipayUtil.setPayResultListener(new ALiPayUtil.PayResultListener() {
            @Override
            public void payResult(int resultStatus, PayResult payResult) {
                // Any status other than the helper's success value is reported as a failure that
                // carries that status.
                if (resultStatus == ALiPayUtil.payResultSuccess) {
                    if (mResultListener != null) {
                        mResultListener.onSuccess();
                    }
                } else {
                    if (mResultListener != null) {
                        mResultListener.onFail(resultStatus);
                    }
                }
            }
        });

        alipayUtil.pay(payInfoResult.aLiPayResult, activity);
    }

    private void goToWXPay(String resultStr) {
        //先创建IWXAPI对象
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance().getApplicationContext(), "YOUR_WX_APP_ID");

        api.registerApp("YOUR_WX_APP_ID");


        //生成订单后后台服务器返回的参数JSON Object
        PayReq req = new PayReq();
        // Fields are copied from the server's JSON. If a key is missing, the exception is printed,
        // the fields after it stay unset, and sendReq still runs.
        try {
            JSONObject json = new JSONObject(resultStr);

            req.appId = json.getString("appid");
            req.partnerId = json.getString("mch_id");
            req.prepayId = json.getString("prepay_id");
            req.nonceStr = json.getString("nonce_str");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "req:" + new Gson().toJson(req));
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXinPayMessageEvent event) {
        LogUtil.e(TAG, "微信支付回调：" + event.code);
        // Code 0 means success; any other code is passed on to onFail.
        if (event.code == 0) {
            if (mResultListener != null) {
                mResultListener.onSuccess();
            }
        } else {
            if (mResultListener != null) {
                mResultListener.onFail(event.code);
            }
        }
    }

    public void pay(PayInfoResult payInfoResult, String company, Activity activity, ResultListener resultListener) {
        if (OrderEnum.PayWayType.getPayWayType(payInfoResult.payWay) == OrderEnum.PayWayType.WeiXin) {
            // The WeChat part of the pay info is serialized back to JSON here and parsed again in
            // goToWXPay.
            goToWXPay(GsonUtil.toJson(payInfoResult.weiXinPayResult));
        } else {
            goToALiPay(payInfoResult, payInfoResult.money, company, activity);
        }
        // Stored after the payment is launched; the callbacks read the field when they fire, not
        // when they are created.
        mResultListener = resultListener;
    }


    /**
     * Outcome callback for one payment; onFail receives either the Alipay status or the WeChat
     * event code.
     */
    public interface ResultListener {
        void onSuccess();

        void onFail(int code);
    }
}
