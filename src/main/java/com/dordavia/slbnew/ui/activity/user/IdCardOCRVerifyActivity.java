/*
 * Screen that takes an ID number and a name, checks that both are non-empty, and hands them to
 * AuthorizePresenterImpl. The presenter answers through the IAccountAuthorizeView callbacks.
 * showProgress and hideProgress drive a modal dialog, and onAuthorizeSuccess returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.presenter.user.impl.AuthorizePresenterImpl;
import com.dordavia.slbnew.ui.view.user.IAccountAuthorizeView;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.ToastUtil;

public class IdCardOCRVerifyActivity extends BaseActivity implements IAccountAuthorizeView {

    /**
     * Assigned by the IdCardOCRVerifyActivity_ViewBinding constructor and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_verify_id)
    EditText et_verify_id;

    @BindView(R.id.et_verify_name)
    EditText et_verify_name;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_id_card_verify;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setLeftImage(R.drawable.back_normal);
        setCenterText("实名认证");
    }


    @Override
    public void onAuthorizeSuccess() {
        // RESULT_OK lets the launching activity tell a completed verification apart from leaving
        // with the back arrow, which finishes without a result and so yields RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showProgress() {
        DialogUtil.showDialog("认证中",this);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(this);
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(info);
    }


    /**
     * Takes a View, so it fits a layout onClick handler; nothing in this class calls it.
     */
    public void verify(View view){
        String idCardId = et_verify_id.getText().toString();
        String idCardName = et_verify_name.getText().toString();
        // TextUtils.isEmpty only rejects empty text, so an input of only spaces still reaches the
        // presenter.
        if(TextUtils.isEmpty(idCardId) || TextUtils.isEmpty(idCardName)){
            ToastUtil.showToast("请输入身份证和姓名");
            return;
        }
        // A new presenter is made on every tap, with this activity as its view, so its progress,
        // toast and success callbacks come back to this screen.
        AuthorizePresenterImpl presenter = new AuthorizePresenterImpl(IdCardOCRVerifyActivity.this);
        presenter.IdCardOCRVerify(idCardId,idCardName);
    }

}
