/*
 * Settings screen in which one shared listener sends each row click, by view id, to an action:
 * feedback, update check, web pages, sharing, logout, cache clearing, account cancellation or an
 * ad list. It also acts as the account-cancel view, so the presenter reports success through
 * onAccountCancelSuccess, which shows a dialog that leads to MainActivity. initView must run
 * before initData, because initData writes into the text views that initView looks up.
 */
package com.dordavia.slbnew.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duoyou.task.openapi.DyAdApi;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Apk;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.http.param.ReportParam;
import com.dordavia.slbnew.presenter.user.impl.AccountCancelPresenterImpl;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.ui.activity.user.ReportActivity;
import com.dordavia.slbnew.ui.view.user.IAccountCancelView;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ShareUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

public class SettingActivity extends BaseActivity implements IAccountCancelView {

    private static final String TAG = "SettingActivity";
    private TextView tv_setting_version;
    private ProgressBar progressBar;//进度条
    /**
     * Shows the cache size. initData fills it, and the clear action sets it straight to "0M"
     * instead of measuring again.
     */
    private TextView tv_setting_cache;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    /**
     * A single instance is registered on every row in initView and switches on the clicked view's
     * id.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_me_suggest:
                    Bundle bundle = new Bundle();
                    // The report screen is told through the bundle to open in suggestion mode.
                    bundle.putInt(ReportActivity.EXTRA_REPORT_TYPE, ReportParam.ReportType.Suggestion.value);
                    IntentUtils.showActivity(SettingActivity.this, ReportActivity.class, bundle);
                    break;
                case R.id.ll_me_update:
                    checkAndUpdateVersion();
                    break;
                case R.id.ll_me_aboutus:
                    IntentUtils.showH5Activity(SettingActivity.this, UrlUtil.getAboutUsUrl());
                    break;
                case R.id.ll_me_share:
                    share();
                    break;
                case R.id.ll_me_agreement:
                    IntentUtils.showH5Activity(SettingActivity.this, UrlUtil.getUserAgreementUrl());
                    break;
                case R.id.ll_me_privacy:
                    IntentUtils.showH5Activity(SettingActivity.this, UrlUtil.getUserPrivacyPolicyUrl());
                    break;
                case R.id.ll_me_exit:
                    // The login screen is started first, then the stored user state is cleared,
                    // then this screen closes.
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                    UserUtil.loginOut();
                    SettingActivity.this.finish();
                    break;
                case R.id.ll_me_clear:
                    CacheUtil.clearAllCache(SettingActivity.this);
                    ToastUtil.showToast("清除完成");
                    tv_setting_cache.setText("0M");
                    break;
                case R.id.ll_me_cancel:
                    // The cancellation request is sent only when the confirm button is tapped. The
                    // presenter gets this activity as its view, so the result comes back through
                    // the callbacks below.
                    ChooseAlertDialogUtil.showTipDialog(SettingActivity.this, "注销后无法恢复，确定要注销账号吗？", "注销", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AccountCancelPresenterImpl(SettingActivity.this).accountCancel();
                        }
                    });
                    break;
                case R.id.ll_me_play_test:
                    // The user id is turned into a string by concatenation and passed with 0 as
                    // the last argument.
                    DyAdApi.getDyAdApi().jumpAdList(SettingActivity.this, UserUtil.getUserId() + "", 0);
                    break;
                case R.id.ll_me_help:
                    IntentUtils.showH5Activity(SettingActivity.this, UrlUtil.getHelpUrl());
                    break;
            }
        }
    }

    /**
     * 检测更新
     */
    private void checkAndUpdateVersion() {
        ApkUtil.getInstance().checkUpdate(this, false, true);
    }

    /**
     * 分享
     */
    private void share() {
        // Starts from resource strings and fixed URLs. Each value is replaced by the cached Apk
        // field only when that field is non-empty: an Apk with a share title but an empty icon URL
        // keeps the default image. With no cached Apk, all defaults are used.
        String title = ResourcesUtil.getString(R.string.app_name) + " app";
        String content = ResourcesUtil.getString(R.string.app_desc);
        String imageUrl = "http://files.example/2020/12/26/642b38d14088056e8096d0ed7469c5d9.png";
        String shareDownloadUrl = "http://download.example/9hky";
        Apk apk = ApkUtil.getApkFromSP();
        if (apk != null) {
            if (!TextUtils.isEmpty(apk.getShareTitle())) {
                title = apk.getShareTitle();
            }
            if (!TextUtils.isEmpty(apk.getShareIconUrl())) {
                imageUrl = apk.getShareIconUrl();
            }
            if (!TextUtils.isEmpty(apk.getShareDownloadUrl())) {
                shareDownloadUrl = apk.getShareDownloadUrl();
            }

            if (!TextUtils.isEmpty(apk.getShareContent())) {
                content = apk.getShareContent();
            }
        }
        // The last argument is passed as null.
        ShareUtil.share(this, title, content, imageUrl, shareDownloadUrl, null);
    }

    @Override
    protected void initView() {
        setLeftImage(R.drawable.back_normal);
        setCenterText("设置");
        RelativeLayout ll_me_suggest = findViewById(R.id.ll_me_suggest);
        RelativeLayout ll_me_update = findViewById(R.id.ll_me_update);
        RelativeLayout ll_me_aboutus = findViewById(R.id.ll_me_aboutus);
        RelativeLayout ll_me_share = findViewById(R.id.ll_me_share);
        RelativeLayout ll_me_agreement = findViewById(R.id.ll_me_agreement);
        RelativeLayout ll_me_privacy = findViewById(R.id.ll_me_privacy);
        RelativeLayout ll_me_deletebmob = findViewById(R.id.ll_me_deletebmob);
        LinearLayout ll_me_exit = findViewById(R.id.ll_me_exit);
        RelativeLayout ll_me_cancel = findViewById(R.id.ll_me_cancel);
        RelativeLayout ll_me_play_test = findViewById(R.id.ll_me_play_test);
        RelativeLayout ll_me_clear = findViewById(R.id.ll_me_clear);
        RelativeLayout ll_me_xs = findViewById(R.id.ll_me_xs);
        RelativeLayout ll_me_help = findViewById(R.id.ll_me_help);

        tv_setting_version = findViewById(R.id.tv_setting_version);
        tv_setting_cache = findViewById(R.id.tv_setting_cache);
        MyOnClickListener onClickListener = new MyOnClickListener();
        ll_me_suggest.setOnClickListener(onClickListener);
        ll_me_update.setOnClickListener(onClickListener);
        ll_me_aboutus.setOnClickListener(onClickListener);
        ll_me_share.setOnClickListener(onClickListener);
        ll_me_exit.setOnClickListener(onClickListener);
        ll_me_agreement.setOnClickListener(onClickListener);
        ll_me_privacy.setOnClickListener(onClickListener);
        ll_me_deletebmob.setOnClickListener(onClickListener);
        ll_me_clear.setOnClickListener(onClickListener);
        ll_me_cancel.setOnClickListener(onClickListener);
        ll_me_play_test.setOnClickListener(onClickListener);
        ll_me_xs.setOnClickListener(onClickListener);

        ll_me_help.setOnClickListener(onClickListener);

        progressBar = new ProgressBar(SettingActivity.this, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setMinimumHeight(10);
    }

    @Override
    protected void initData() {
        // Needs tv_setting_version and tv_setting_cache, which initView has already looked up.
        tv_setting_version.setText(ApkUtil.getVersionName(this));
        String totalCacheSize = CacheUtil.getTotalCacheSize(this);
        tv_setting_cache.setText(totalCacheSize);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onAccountCancelSuccess() {
        // Navigation to MainActivity happens only when the dialog's button is tapped.
        ChooseAlertDialogUtil.showTipDialog(this, "注销成功", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.showActivity(SettingActivity.this, MainActivity.class);
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }
}
