/*
 * Phone binding screen. commit reads the two fields, checks the phone, and calls one of two
 * presenter overloads depending on whether a password was typed. The presenter drives the progress
 * dialog and toasts through the view callbacks and calls editSuccess to close the screen.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.presenter.user.impl.EditUserPhonePresenterImpl;
import com.dordavia.slbnew.ui.view.user.IEditUserPhoneView;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.ToastUtil;

/**
 * 绑定/修改手机号，可同时设置登录密码；保存后的用户由presenter更新
 */
public class EditUserPhoneActivity extends BaseActivity implements IEditUserPhoneView {

    private EditText et_edit_phone;
    private EditText et_edit_password;
    private EditUserPhonePresenterImpl mPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_user_phone;
    }

    @Override
    protected void initView() {
        setCenterText("绑定手机");
        et_edit_phone = findViewById(R.id.et_edit_phone);
        et_edit_password = findViewById(R.id.et_edit_password);
    }

    @Override
    protected void initData() {
        mPresenter = new EditUserPhonePresenterImpl(this);
    }

    /**
     * Referenced as a click handler from the layout. The phone is trimmed but the password is not,
     * so spaces count as password characters. An empty password selects the phone-only overload.
     */
    public void commit(View v) {
        String phone = et_edit_phone.getText().toString().trim();
        String password = et_edit_password.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPresenter.commit(phone);
        } else {
            mPresenter.commit(phone, password);
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showDialog("正在提交", this);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void editFail(String msg) {
    }

    @Override
    public void editSuccess() {
        // Closing returns to the screen that opened this one; the profile screen reloads the user
        // in its onResume.
        finish();
    }
}
