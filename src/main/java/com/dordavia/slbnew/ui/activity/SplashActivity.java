/*
 * Launch screen that first checks privacy consent and then moves to MainActivity once the
 * app-function config is cached. On first run it shows an agreement dialog; accepting saves the
 * flag, reports consent to MobSDK, starts loading the config and tries to jump. Later runs wait
 * one second on a background thread while the config loads and user info refreshes, and release
 * builds also check the device environment. If jumpToNextPage finds no cached config, it sets
 * mIsNeedJumpMainActivity, and onAppStoreFunSuccess retries after saving the result.
 */
package com.dordavia.slbnew.ui.activity;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import com.mob.MobSDK;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.presenter.app.AppStoreFunPresenter;
import com.dordavia.slbnew.ui.view.app.IAppStoreFunVIew;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.DeviceUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

public class SplashActivity extends BaseActivity implements IAppStoreFunVIew {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private boolean mIsSplashClosed = false;
    private boolean mAdLoadSuccess = false;
    /**
     * Set when a jump was tried before the config was cached, and read when the config arrives.
     */
    boolean mIsNeedJumpMainActivity;

    private TextView tv_splish_mark;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setHeadViewDisable();
        tv_splish_mark = findViewById(R.id.tv_splish_mark);
    }

    private void jumpToNextPage() {
        // With no cached config nothing navigates now; the jump waits for onAppStoreFunSuccess.
        if (CacheUtil.getAppFun() == null) {
            mIsNeedJumpMainActivity = true;
        }else{
            MobSDK.submitPolicyGrantResult(true, null);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    private void showAgreeDialog() {
        ChooseAlertDialogUtil chooseAlertDialogUtil = new ChooseAlertDialogUtil(this);
        chooseAlertDialogUtil.showPrivacyAgreementAlertDialog(view -> {
            // This key must match the one read in initData, so the dialog appears only until it is
            // first accepted.
            SPUtil.putBooleanValueToSP("SPKEY_isAllowUseAgreePrivacy", true);
            MobSDK.submitPolicyGrantResult(true, null);
            AppStoreFunPresenter appStoreFunPresenter = new AppStoreFunPresenter(SplashActivity.this);
            appStoreFunPresenter.loadFunInfo();
            jumpToNextPage();
        });
    }

    @Override
    protected void initData() {
        if (!SPUtil.getBooleanValueFromSP("SPKEY_isAllowUseAgreePrivacy")) {//未同意协议，弹出协议框
            showAgreeDialog();
        } else {
            // After 1000 ms the jump is posted back to the UI thread, because it starts an
            // activity. If the sleep is interrupted, the stack trace is printed and the jump still
            // happens.
            long sleepTime = 1000l;
            LogUtil.e(TAG, "sleepTime:" + sleepTime);
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e(TAG, "sleepTime:" + "睡眠时间到");
                    runOnUiThread(() -> jumpToNextPage());
                }
            }.start();

            // The config load runs alongside the delay. If it finishes within the second, the jump
            // after the sleep leaves at once; otherwise the flag makes the success callback do the
            // jump.
            AppStoreFunPresenter appStoreFunPresenter = new AppStoreFunPresenter(SplashActivity.this);
            appStoreFunPresenter.loadFunInfo();

            UserUtil.updateUserInfoFromServer();
            if (UrlUtil.isProductRelease(this)) {
                DeviceUtil.checkPhoneEnvironment(SplashActivity.this);
            }

        }
        // The version name is shown on both paths.
        tv_splish_mark.setText(ApkUtil.getVersionName(this));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onAppStoreFunSuccess(AppStoreFunResult appStoreFunResult) {
        mAdLoadSuccess = true;
        // Saved before the retry so that jumpToNextPage finds the config non-null and navigates.
        CacheUtil.saveAppFun(appStoreFunResult);

        if (mIsNeedJumpMainActivity) {
            jumpToNextPage();
        }
    }
}
