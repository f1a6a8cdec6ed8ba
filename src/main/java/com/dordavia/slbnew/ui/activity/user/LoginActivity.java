/*
 * Phone and SMS-code login screen, with QQ, WeChat and Weibo entry points, all gated on the
 * agreement checkbox. getVerifyCode calls SMSSDK.getVerificationCode and login calls
 * submitVerificationCode. Both outcomes reach the EventHandler registered in initData. An accepted
 * code calls the presenter's performLoginClick, and a sent code starts the countdown on the
 * get-code button. The presenter reads the phone and code back through getInputPhone and
 * getInputCode, and reports through loginSuccess or loginError. initData uses et_login_phone, so
 * initView must run first.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.presenter.user.ILoginPresenter;
import com.dordavia.slbnew.presenter.user.impl.LoginPresenterImpl;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.view.user.ILoginView;
import com.dordavia.slbnew.util.CodeTimerTaskUtil;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.JsonUtil;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;

public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * These views are set by findViewById in initView rather than by binding annotations, so they
     * stay null until then.
     */
    private EditText et_login_phone;
    private EditText et_login_code;
    private Button bt_login_getcode;
    private RelativeLayout rl_login_qq;
    private RelativeLayout rl_login_weixin;
    private RelativeLayout rl_login_weibo;
    private CheckBox cb_login_agree;

    /**
     * Created in initView and shared by the SMS callback and the three social-login clicks.
     */
    private ILoginPresenter mLoginPresenter;

    private static final String TAG = "LoginActivity";

    private EventHandler mEventHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Fills in the phone stored under this key, if there is one.
        String phone = SPUtil.getStringValueFromSP("SPKEY_LOGIN_BEFORE_PHONE");
        if(!TextUtils.isEmpty(phone)){
            et_login_phone.setText(phone);
        }

        // 注册监听，onDestroy 时注销
        SMSSDK.registerEventHandler(mEventHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                Log.i(TAG, "afterEvent:"+result+","+event);
                // Only two completed events are handled and any other completed event is ignored;
                // every result other than RESULT_COMPLETE takes the failure branch.
                if(result == SMSSDK.RESULT_COMPLETE){
                    if(event==SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){// 验证成功
                        startLogin();
                    }
                    else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        sendSucces();
                    }
                }else{
                    // The failure branch assumes data is a Throwable.
                    Throwable throwable = (Throwable) data;
                    SMError smError = JsonUtil.fromJson(throwable.getMessage(),SMError.class);
                    String des = throwable.getMessage();
                    // When smError is null or its detail is empty, the raw message is shown. Example: a
                    // message whose parsed detail is non-empty shows that detail; otherwise the
                    // whole message text is shown. detail is never reassigned, so the Runnable
                    // below may capture it.
                    String detail = smError==null?des:(TextUtils.isEmpty(smError.detail)?des:smError.detail);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(detail);
                            // This hides the dialog opened by getVerifyCode or login, so a failed
                            // request or submission does not leave it on screen.
                            DialogUtil.hideDialog(LoginActivity.this);
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterEventHandler(mEventHandler);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setCenterText("登陆");
        setLeftImage(R.drawable.back_normal);
        // The back arrow only finishes the screen and sets no result.
        getIv_base_leftimage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_login_phone = findViewById(R.id.et_login_phone);
        et_login_code = findViewById(R.id.et_login_code);
        bt_login_getcode = findViewById(R.id.bt_login_getcode);
        rl_login_qq = findViewById(R.id.rl_login_qq);
        rl_login_weixin = findViewById(R.id.rl_login_weixin);
        rl_login_weibo = findViewById(R.id.rl_login_weibo);
        Button bt_nextstep = findViewById(R.id.bt_login_nextstep);
        cb_login_agree = findViewById(R.id.cb_login_agree);

        // The presenter gets this activity as its ILoginView, which is how it reads the inputs and
        // reports the outcome.
        mLoginPresenter = new LoginPresenterImpl(LoginActivity.this);


        // QQ登陆
        rl_login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each social login is blocked until the agreement box is checked, the same rule
                // that login applies.
                if(!cb_login_agree.isChecked()){
                    ToastUtil.showToast("请先同意用户协议和隐私政策");
                    return;
                }
                ToastUtil.showToast("正在登录，请稍后");
                mLoginPresenter.performQQLoginClick();
            }
        });

        // 微信登陆
        rl_login_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!cb_login_agree.isChecked()){
                    ToastUtil.showToast("请先同意用户协议和隐私政策");
                    return;
                }
                ToastUtil.showToast("正在登录，请稍后");
                mLoginPresenter.performWeiXinLoginClick();
            }
        });

        // 微博登陆
        rl_login_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!cb_login_agree.isChecked()){
                    ToastUtil.showToast("请先同意用户协议和隐私政策");
                    return;
                }
                ToastUtil.showToast("正在登录，请稍后");
                mLoginPresenter.performWeiboLoginClick();
            }
        });
    }

    @Override
    public void showProgress() {
        DialogUtil.showDialog("正在登录",this);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(this);
    }

    /**
     * With an empty phone this shows a toast. Otherwise it requests a code for country code "86"
     * and shows a dialog, which sendSucces or the SDK failure branch hides again. The phone's
     * format is not checked.
     */
    public void getVerifyCode(View v){

        String phone = et_login_phone.getText().toString();
        if(!TextUtils.isEmpty(phone)){
            SMSSDK.getVerificationCode("86",phone);
            DialogUtil.showDialog("正在获取验证码",LoginActivity.this);
        }else{
            ToastUtil.showToast("输入手机号");
            // Nothing in this class disables the button before this point, so this call only keeps
            // it tappable.
            bt_login_getcode.setClickable(true);
        }
    }

    public void loginByPassword(View v){
        startActivity(new Intent(LoginActivity.this,LoginPasswordActivity.class));
    }

    /**
     * The checks run in the order phone, code, agreement, and the first one that fails shows its
     * toast and returns. If all pass, the code goes to SMSSDK, and the presenter is only called
     * later, from startLogin, once the SDK accepts it.
     */
    public void login(View v){
        String phone = et_login_phone.getText().toString();
        String code = et_login_code.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToast("输入手机号");
            return;
        }
        if(TextUtils.isEmpty(code)){
            ToastUtil.showToast("输入验证码");
            return;
        }
        if(!cb_login_agree.isChecked()){
            ToastUtil.showToast("请先同意用户协议和隐私政策");
            return;
        }
        SMSSDK.submitVerificationCode("86",phone,code);
        // If the submission fails, the SDK failure branch hides this dialog.
        DialogUtil.showDialog("正在登录",this);
    }

    public void userAgreementClick(View view) {
        IntentUtils.showH5Activity(this,UrlUtil.getUserAgreementUrl());
    }

    public void userPrivacyPolicyClick(View view) {
        IntentUtils.showH5Activity(this,UrlUtil.getUserPrivacyPolicyUrl());
    }

    /**
     * Both branches finish this screen. The supply-info path passes true under
     * isNeedSupplyUserInfoKey.
     */
    @Override
    public void loginSuccess(User user,boolean isNeedSupplyUserInfo) {
        if(isNeedSupplyUserInfo){
            Bundle bundle = new Bundle();
            bundle.putBoolean(LoginActivity.isNeedSupplyUserInfoKey,true);
            IntentUtils.showActivity(this,EditUserInfoActivity.class,bundle);
        }else{
            IntentUtils.showActivity(this, MainActivity.class);
        }
        finish();
    }

    @Override
    public void loginError(final String error) {
        ToastUtil.showToast(error);
    }

    /**
     * This key is also used by LoginPasswordActivity. It is public static but not final, so any
     * code can reassign it.
     */
    public static String isNeedSupplyUserInfoKey = "isNeedSupplyUserInfoKey";

    @Override
    public String getInputPhone() {
        return et_login_phone.getText().toString();
    }

    @Override
    public String getInputCode() {
        return et_login_code.getText().toString();
    }

    @Override
    public String getInputPassword() {
        // The SMS flow has no password, so the presenter receives null here.
        return null;
    }

    /**
     * Reached only from the SMS callback, after the code has been accepted.
     */
    private void startLogin() {

        // 调用登陆接口
        mLoginPresenter.performLoginClick();
    }

    /**
     * Each value from onFormatStringTimeChange is written on the button. The 60 passed here
     * matches the "60" that sendSucces shows before the first tick. onTimeOut restores the text,
     * the 10f size, the background and the clickability that sendSucces changed.
     */
    private void startUpdateCodeTime(){
        final CodeTimerTaskUtil updateCodeTimerTaskUtil = new CodeTimerTaskUtil(this);
        updateCodeTimerTaskUtil.setOnTimeChangeListerner(60, 1000L, new CodeTimerTaskUtil.OnTimeChangeListerner() {
            @Override
            public void onFormatStringTimeChange(int currentScend) {
                Log.i(TAG,"currentScend:"+currentScend);
                bt_login_getcode.setText(currentScend+"");
            }

            @Override
            public void onTimeOut() {
                bt_login_getcode.setText("获取验证码");
                bt_login_getcode.setClickable(true);
                bt_login_getcode.setTextSize(10f);
                bt_login_getcode.setBackgroundResource(R.drawable.bg_button_verifycode);
            }
        });
        updateCodeTimerTaskUtil.startTime();
    }


    private void sendSucces(){
        // hideDialog is called on the SDK's thread and posts its work to the UI thread, like the
        // button changes below.
        DialogUtil.hideDialog(this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The button stays disabled until onTimeOut makes it clickable again, which stops
                // a second request while the countdown runs.
                bt_login_getcode.setClickable(false);
                bt_login_getcode.setBackgroundResource(R.drawable.bg_button_code_disable);
                bt_login_getcode.setTextSize(15f);
                bt_login_getcode.setText("60");
                ToastUtil.showToast("验证码发送成功");
                startUpdateCodeTime();
            }
        });
    }

    /**
     * The JSON shape parsed from an SMS failure message; only detail is read.
     */
    class SMError{
        int status;
        String error;
        String detail;
        String description;
        int httpStatus;
    }

}
