// Stand-in for the Alipay SDK's auth task (OpenAuthTask): answers success with a random auth code instead of Alipay's sign-in.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {

    /** Code 9000 for success, memo, and data holding "auth_code". */
    public interface Callback {
        void onResult(int code, String memo, Bundle data);
    }

    /** The kind of authorisation asked for. */
    public enum BizType {
        AccountAuth
    }

    public OpenAuthTask(Activity activity) {
    }

    /** Answers code 9000 with a new random "auth_code" on the main thread. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean showLoading) {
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
