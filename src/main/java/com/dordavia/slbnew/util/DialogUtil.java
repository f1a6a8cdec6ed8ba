/*
 * Keeps at most one loading dialog in a static field shared by all activities. showDialog first
 * dismisses the current dialog through hideDialog, then creates and shows a new one that outside
 * touches cannot cancel. showDialog builds views, so it must run on the main thread; there
 * runOnUiThread runs the hide step at once, before the new dialog is created.
 */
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

    /**
     * 可在任意线程调用；在主线程上取出当前的进度框，因此也会关掉调用之后才显示出来的进度框
     */
    public static void hideDialog(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog dialog = progressDialog;
                // The field is cleared even when dismiss is skipped, so a dialog of a finishing
                // activity is dropped rather than dismissed.
                progressDialog = null;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
