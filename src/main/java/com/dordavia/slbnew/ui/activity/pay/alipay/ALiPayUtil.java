/*
 * Runs an Alipay payment off the UI thread and reports its outcome. pay starts a thread that calls
 * PayTask.payV2 with the order string, then posts the result map to the activity's UI thread.
 * There, dealwithPayResult maps status "9000" to payResultSuccess and any other status to
 * payResultFail, shows a toast and notifies the listener.
 */
package com.dordavia.slbnew.ui.activity.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dordavia.slbnew.util.ToastUtil;

import java.util.Map;

public class ALiPayUtil {
    /**
     * Read only when the result arrives, so it may be set after pay starts; if it is null, only
     * the toast appears.
     */
    PayResultListener payResultListener;
    public static int payResultSuccess = 1;
    public static int payResultFail = 0;
    public interface PayResultListener{
        void payResult(int resulltCode,PayResult payResult);
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }



    private void dealwithPayResult(Map<String, String> result){
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        int payResultCode;
        if (TextUtils.equals(resultStatus, "9000")) {
            payResultCode = payResultSuccess;
            ToastUtil.showToast("支付成功");
        } else {
            ToastUtil.showToast("支付失败");
            payResultCode = payResultFail;
        }
        if(payResultListener != null){
            payResultListener.payResult(payResultCode,payResult);
        }
    }
    public void pay(String aLiPayResult,Activity activity) {
        final Activity activity1 = activity;
        final String aLiPayResult1 = aLiPayResult;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity1);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread.
                final Map<String, String> result = alipay.payV2(aLiPayResult1, true);
                // Toasts and listener code run on the UI thread, so the result is handed back
                // here.
                activity1.runOnUiThread(() -> dealwithPayResult(result));
            }
        };

        // 在后台线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
