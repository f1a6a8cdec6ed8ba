/*
 * Drives login by phone with a password or a code, or through QQ, WeChat or Weibo via ShareSDK,
 * and serves as its own response handler. Each click method records the login way and passes this
 * presenter to the login model. Every flow therefore reports back through the same start,
 * complete, failure and success callbacks. On success the user, token and phone are saved locally,
 * and the view learns whether profile setup is needed.
 */
package com.dordavia.slbnew.presenter.user.impl;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.reflect.TypeToken;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.LoginParm;
import com.dordavia.slbnew.model.user.ILoginModel;
import com.dordavia.slbnew.model.user.LoginModelImpl;
import com.dordavia.slbnew.presenter.user.ILoginPresenter;
import com.dordavia.slbnew.ui.view.user.ILoginView;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.UserUtil;

public class LoginPresenterImpl extends ResponseHandler<User> implements ILoginPresenter {

    private ILoginView iLoginView;
    private ILoginModel iLoginModel;
    private String mLoginWayName = "";//当前登录方式，phone 或第三方平台名

    private static final String TAG = "LoginPresenterImpl";

    public LoginPresenterImpl(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        iLoginModel = new LoginModelImpl();
    }

    //是否需要设置个人信息
    private boolean isNeedModifyUserInfo(User user) {

        // A null or empty nickname means profile setup is needed; any nickname returns false.
        if (TextUtils.isEmpty(user.getNickname())) {
            return true;
        }
        return false;
    }

    /**
     * 登录成功
     */
    @Override
    public void processResponseOkData() {

        User user = getEntity(new TypeToken<User>() {

        });
        if (null != user) {
            // The user, token and phone are stored before the view is told, so the next screen can
            // read them. If parsing gives null, the view gets no success callback.
            UserUtil.saveUserToLocal(user);
            UserUtil.saveToken(user.getToken());
            SPUtil.putStringValueToSP("SPKEY_LOGIN_BEFORE_PHONE", user.getPhone());
            iLoginView.loginSuccess(user, isNeedModifyUserInfo(user));

        }
    }

    /**
     * 登录失败
     */
    @Override
    public void onFailure(String errorMsg) {
        iLoginView.loginError(errorMsg);
    }

    @Override
    public void onComplete() {
        iLoginView.hideProgress();
    }

    @Override
    public void onStart() {
        iLoginView.showProgress();
    }

    @Override
    public void performLoginClick() {

        // The password route wins: with a phone and a password, any code is ignored. For example,
        // phone set, password empty and code "1234" takes the code route.
        mLoginWayName = "phone";
        String phone = iLoginView.getInputPhone();
        String password = iLoginView.getInputPassword();
        String code = iLoginView.getInputCode();

        LoginParm param = new LoginParm();
        param.phone = phone;
        // The app's version name is sent with every phone login.
        param.appversion = ApkUtil.getVersionName(MyApplication.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            param.password = password;
            iLoginModel.login(param, this);
        } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            param.code = code;
            iLoginModel.login(param, this);
        } else {
            // Without a phone, or with neither password nor code, no request is made and the view
            // gets this error directly.
            iLoginView.loginError("输入信息为空");
        }
    }

    /**
     * Q Q 登录
     */
    @Override
    public void performQQLoginClick() {
        mLoginWayName = QQ.NAME;
        // The platform is looked up by name, and the model runs the third-party login, reporting
        // back to this handler.
        Platform qq = ShareSDK.getPlatform(mLoginWayName);
        iLoginModel.thirdLogin(qq, this);
    }

    /**
     * 微信登录
     */
    @Override
    public void performWeiXinLoginClick() {

        mLoginWayName = Wechat.NAME;
        Platform wechat = ShareSDK.getPlatform(mLoginWayName);
        iLoginModel.thirdLogin(wechat, this);
    }

    /**
     * 微博登录
     */
    @Override
    public void performWeiboLoginClick() {

        mLoginWayName = SinaWeibo.NAME;
        Platform weibo = ShareSDK.getPlatform(mLoginWayName);
        iLoginModel.thirdLogin(weibo, this);
    }

}
