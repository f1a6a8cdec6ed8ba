// Stand-in for the Alipay SDK's auth task (OpenAuthTask): answers success with a random auth code instead of Alipay's sign-in.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class b {

    /** Callback: code 9000 for success, memo, and data holding "auth_code". */
    public interface c {
        void onResult(int code, String memo, Bundle data);
    }

    /** BizType */
    public enum b_2 {
        AccountAuth
    }

    public b(Activity activity) {
    }

    /** execute: answers code 9000 with a new random "auth_code" on the main thread. */
    public void a(String scheme, b_2 bizType, Map<String, String> params, final c callback, boolean showLoading) {
        final Bundle data = new Bundle();
        data.putString("auth_code", UUID.randomUUID().toString().replace("-", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(9000, "授权成功", data);
            }
        });
    }
}
