package com.dordavia.slbnew.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载中的进度框
 */
public class DialogUtil {
    private static ProgressDialog progressDialog;

    public static void showDialog(String msg, Activity activity) {
        hideDialog(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hideDialog(Activity activity) {
        final ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
