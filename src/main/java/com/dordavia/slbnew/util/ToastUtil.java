/*
 * Shows short on-screen messages through one shared toast. Each call cancels the toast kept from
 * the previous call and builds a new one from the application context, so messages replace each
 * other instead of queuing. Any exception from building or showing the toast is swallowed.
 */
package com.dordavia.slbnew.util;

import android.widget.Toast;

import com.dordavia.slbnew.app.MyApplication;

public class ToastUtil {
    /**
     * Last toast shown, kept only so the next call can cancel it.
     */
    private static Toast mToast;

    public static void showToast(String msg) {

        try {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        } catch (Exception e) {

        }
    }

    public static void showToast(int msg) {

        try {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        } catch (Exception e) {

        }
    }

    public static void showToast(String msg, int duration) {
        try {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(MyApplication.getInstance().getApplicationContext(), msg, duration);
            mToast.show();
        } catch (Exception e) {

        }
    }
}
