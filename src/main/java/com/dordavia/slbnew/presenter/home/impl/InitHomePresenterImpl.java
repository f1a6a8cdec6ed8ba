/*
 * Runs start-up work for the home screen inside initData, in this order: third-party SDK setup, a
 * permission prompt, then an update check. The prompt is skipped when CacheUtil reports its flag
 * as set, and both of the dialog's buttons store that flag. If the user agrees, AndPermission asks
 * the system for phone-state and storage permissions, and the outcome is only logged.
 */
package com.dordavia.slbnew.presenter.home.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.dordavia.slbnew.presenter.home.IInitHomePresenter;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.InitSDKUtil;
import com.dordavia.slbnew.util.LogUtil;

import java.util.List;

public class InitHomePresenterImpl implements IInitHomePresenter {
    final static String TAG = InitHomePresenterImpl.class.getSimpleName();
    /**
     * Set by initData and used there for SDK setup; requestAndPermission takes the activity as an
     * argument instead.
     */
    private Activity mActivity;

    @Override
    public void initData(Activity activity) {
        LogUtil.e(TAG, "initData");
        mActivity = activity;

        InitSDKUtil initSDKUtil = new InitSDKUtil();
        initSDKUtil.initThirdSDK(mActivity);

        //权限申请
        requestAndPermission(activity);

        //检测升级
        ApkUtil.getInstance().checkUpdate(activity);
    }


    /**
     * 检索文件、读取设备信息权限
     */
    private void requestAndPermission(final Activity activity) {
        // An early return when the cached flag is set means the explanation dialog is not shown
        // again.
        if (CacheUtil.getIsShowRequestPermissionDialog()) {
            return;
        }
        ChooseAlertDialogUtil.showTipDialog(
                activity,
                "软件想要申请以下权限",
                "1.申请您的存储权限，以便读取您本地的图片来添加动态图片,\n2.设备信息权限，用于获取设备唯一标识和精准推送消息",
                "同意",
                "拒绝",
                (dialog, which) -> {
                    // The flag is stored before the system request starts, so the dialog is not
                    // offered again even if the user then denies the permissions.
                    CacheUtil.putIsShowRequestPermissionDialog();
                    AndPermission.with(activity)
                            .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale(new Rationale<List<String>>() {
                                @Override
                                public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                                    // Goes straight to the system request without an extra
                                    // rationale screen, because the dialog above already carries
                                    // the explanation.
                                    executor.execute();
                                }
                            })
                            .onGranted(new Action<List<String>>() {
                                // Granted and denied results are only logged, and no feature is
                                // switched on or off here.
                                @Override
                                public void onAction(List<String> permissions) {
                                    LogUtil.e(TAG, "onGranted:" + permissions);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    LogUtil.e(TAG, "onDenied:" + permissions);
                                }
                            })
                            .start();
                },
                (dialog, which) -> CacheUtil.putIsShowRequestPermissionDialog());
    }

}
