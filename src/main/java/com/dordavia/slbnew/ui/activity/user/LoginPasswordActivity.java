/*
 * Phone and password login screen whose fields are bound through
 * LoginPasswordActivity_ViewBinding. After non-empty checks and the agreement checkbox, a new
 * LoginPresenterImpl reads the inputs back through getInputPhone and getInputPassword;
 * getInputCode returns null. The presenter reports through loginSuccess or loginError, which route
 * to EditUserInfoActivity or MainActivity in the same way as LoginActivity.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.presenter.user.impl.LoginPresenterImpl;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.view.user.ILoginView;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;

public class LoginPasswordActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.et_login_phone)
    EditText et_login_phone;

    @BindView(R.id.et_login_password)
    EditText et_login_password;

    @BindView(R.id.cb_login_agree)
    CheckBox cb_login_agree;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_password;
    }

    @Override
    protected void initData() {
        // This uses the same key as LoginActivity, so both login screens prefill the same stored
        // phone.
        String phone = SPUtil.getStringValueFromSP("SPKEY_LOGIN_BEFORE_PHONE");
        if(!TextUtils.isEmpty(phone)){
            et_login_phone.setText(phone);
        }
    }

    @Override
    protected void initView() {
        setCenterText("登录");
        setLeftImage(R.drawable.back_normal);

    }

    /**
     * The checks run in the order phone, password, agreement, and the first one that fails shows
     * its toast and returns. The presenter is not given the values as arguments; it reads them
     * back through the getters below.
     */
    public void loginByPassword(View view){
        String phone = et_login_phone.getText().toString();
        String password = et_login_password.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToast("输入手机号");
            return;
        }
        if(TextUtils.isEmpty(password)){
            ToastUtil.showToast("输入密码");
            return;
        }
        if(!cb_login_agree.isChecked()){
            ToastUtil.showToast("请先同意用户协议和隐私政策");
            return;
        }
        // A new presenter is built on each tap, with this activity as its view.
        new LoginPresenterImpl(LoginPasswordActivity.this).performLoginClick();
    }

    public void userAgreementClick(View view) {
        IntentUtils.showH5Activity(this, UrlUtil.getUserAgreementUrl());
    }

    public void userPrivacyPolicyClick(View view) {
        IntentUtils.showH5Activity(this,UrlUtil.getUserPrivacyPolicyUrl());
    }

    @Override
    public void showProgress() {
        DialogUtil.showDialog("正在登录",this);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(this);
    }

    @Override
    public String getInputPhone() {
        return et_login_phone.getText().toString();
    }

    @Override
    public String getInputCode() {
        // The password flow has no SMS code, so the presenter receives null here.
        return null;
    }

    @Override
    public String getInputPassword() {
        return et_login_password.getText().toString();
    }

    @Override
    public void loginSuccess(User user,boolean needSupplyUserInfo) {
        // The true value goes under the same bundle key that LoginActivity uses, so
        // EditUserInfoActivity gets the same extra from either login screen.
        if(needSupplyUserInfo){
            Bundle bundle = new Bundle();
            bundle.putBoolean(LoginActivity.isNeedSupplyUserInfoKey,true);
            IntentUtils.showActivity(this,EditUserInfoActivity.class,bundle);
        }else{
            IntentUtils.showActivity(this, MainActivity.class);
        }
        // This finishes only this screen.
        finish();
    }

    @Override
    public void loginError(final String error) {
        ToastUtil.showToast(error);
    }
}
