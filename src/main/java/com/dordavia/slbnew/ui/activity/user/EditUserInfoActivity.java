/*
 * Profile editing screen. It renders the stored user from UserUtil and routes each row tap through
 * the bound EventListener to a dialog, another activity or an H5 page. Avatar and nickname changes
 * go to EditUserInfoPresenterImpl, which reports back through the IEditUserInfoView callbacks.
 * After a success the screen re-reads the stored user, and onResume does the same, so edits made
 * in other screens appear when the user returns. The presenter is created in initData, so handlers
 * that use it assume initData has already run.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.databinding.ActivityEditUserInfoBinding;
import com.dordavia.slbnew.presenter.user.impl.EditUserInfoPresenterImpl;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.view.user.IEditUserInfoView;
import com.dordavia.slbnew.util.BitMapUtil;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.ImageUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 个人资料：头像、昵称、密码、手机、微信、支付宝、实名认证
 */
public class EditUserInfoActivity extends BaseActivity implements IEditUserInfoView {

    /**
     * Passed to the gallery picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_ICON = 1;
    //绑定页面的bindType
    private static final int BIND_TYPE_WEIXIN = 1;
    private static final int BIND_TYPE_ALIPAY = 2;

    ActivityEditUserInfoBinding binding;
    private EditUserInfoPresenterImpl mPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initView() {
        binding = (ActivityEditUserInfoBinding) dataBinding;
        setCenterText("个人资料");
        binding.setEventlistener(new EventListener());
    }

    @Override
    protected void initData() {
        mPresenter = new EditUserInfoPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes from the phone, password, bind and verification
        // screens visible once the user returns.
        showUserInfo();
    }

    /**
     * The user is bound even when null, so the layout reflects a missing user. The avatar is
     * loaded only for a non-null user, from whichever URL UserUtil picks between the small and
     * full icon.
     */
    private void showUserInfo() {
        User user = UserUtil.getUser();
        binding.setObj(user);
        if (user != null) {
            ImageUtil.bind(binding.ivPersoncenterIocn, UserUtil.getShowIconUrl(user.getIconUrlSmall(), user.getIconUrl()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. Only the first path is used,
        // because the picker is opened for a single image.
        if (requestCode == REQUEST_CODE_CHOOSE_ICON && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                mPresenter.editIconImg(paths.get(0));
            }
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showDialog("正在保存", this);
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
    public void editInfoSuccess() {
        // The view is refreshed by re-reading the stored user, so a new avatar or nickname appears
        // only if that stored user was updated before this callback.
        showUserInfo();
    }

    /**
     * Bound as the layout's eventlistener variable. Each method is a click handler referenced from
     * the layout and receives the clicked view.
     */
    public class EventListener {

        public void editIconClick(View v) {
            // Opens the picker for one image. The chosen path comes back through onActivityResult
            // under REQUEST_CODE_CHOOSE_ICON.
            BitMapUtil.openGallery(EditUserInfoActivity.this, 1, REQUEST_CODE_CHOOSE_ICON);
        }

        public void editNameClick(View v) {
            // The field is prefilled with the current nickname. An empty or all-whitespace entry
            // is rejected with a toast after the dialog closes, and nothing is sent.
            final EditText editText = new EditText(EditUserInfoActivity.this);
            User user = UserUtil.getUser();
            if (user != null && !TextUtils.isEmpty(user.getNickname())) {
                editText.setText(user.getNickname());
            }
            new AlertDialog.Builder(EditUserInfoActivity.this)
                    .setTitle("修改昵称")
                    .setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String nickname = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(nickname)) {
                                ToastUtil.showToast("请输入昵称");
                                return;
                            }
                            mPresenter.editNickName(nickname);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public void editPasswordClick(View v) {
            IntentUtils.showH5Activity(EditUserInfoActivity.this, UrlUtil.getChangePasswordUrl());
        }

        public void editPhoneClick(View v) {
            IntentUtils.showActivity(EditUserInfoActivity.this, EditUserPhoneActivity.class);
        }

        public void editWinXinClick(View v) {
            // Both bind rows open the same H5 bind URL builder and differ only in the bind type
            // passed to it.
            IntentUtils.showH5Activity(EditUserInfoActivity.this, UrlUtil.getBindUrl(BIND_TYPE_WEIXIN));
        }

        public void editALiPayClick(View v) {
            IntentUtils.showH5Activity(EditUserInfoActivity.this, UrlUtil.getBindUrl(BIND_TYPE_ALIPAY));
        }

        public void idCardVerify(View v) {
            IntentUtils.showActivity(EditUserInfoActivity.this, IdCardOCRVerifyActivity.class);
        }

        /**
         * 完成：登录后补充资料时进入首页
         */
        public void finish(View v) {
            // The main screen is opened only when the login flow set the supply-info extra;
            // otherwise the activity just closes back to whatever launched it.
            if (getIntent().getBooleanExtra(LoginActivity.isNeedSupplyUserInfoKey, false)) {
                IntentUtils.showActivity(EditUserInfoActivity.this, MainActivity.class);
            }
            EditUserInfoActivity.this.finish();
        }
    }
}
