/*
 * Runs third-party login authorization for WeChat through ShareSDK, or for Alipay through
 * OpenAuthTask, and reports the outcome to an IThirdPlatformAuthorizeView. goToAuthorize picks the
 * path by AuthorizeType. The WeChat path reads the user's profile from the platform's stored data
 * once ShareSDK reports completion. The Alipay path receives an auth code in openAuthCallback and
 * passes it to ALiPayAuthInfoPresenterImpl, whose view callbacks are forwarded to this presenter's
 * view. Each path ends in onGetOpenIdSuccess with a ThirdAuthResult or in onGetOpenIdFail with a
 * message.
 */
package com.dordavia.slbnew.presenter.other.impl;

import android.app.Activity;
import android.os.Bundle;

import cn.bmob.v3.helper.GsonUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.OpenAuthTask;
import com.dordavia.slbnew.bean.AuthorizeType;
import com.dordavia.slbnew.bean.ThirdAuthResult;
import com.dordavia.slbnew.presenter.authorize.impl.ALiPayAuthInfoPresenterImpl;
import com.dordavia.slbnew.presenter.other.IThirdPlatformAuthorizePresenter;
import com.dordavia.slbnew.ui.view.other.IQueryAliPayAuthInfoView;
import com.dordavia.slbnew.ui.view.other.IThirdPlatformAuthorizeView;
import com.dordavia.slbnew.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ThirdPlatformAuthorizePresenterImpl implements IThirdPlatformAuthorizePresenter {

    private IThirdPlatformAuthorizeView iThirdPlatformAuthorizeView;
    private static final String TAG = ThirdPlatformAuthorizePresenterImpl.class.getSimpleName();

    /**
     * Shared callback for every Alipay auth task started by openALiPayAuthScheme; it reports
     * through iThirdPlatformAuthorizeView, which the constructor sets before any task can be
     * started.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            LogUtil.e(TAG, "onResult:" + bundleToString(bundle));
            // Only result code 9000 takes the success path; every other code is logged and ends in
            // onGetOpenIdFail.
            if (9000 == resultCode) {
                final String message = String.format(
                        "业务成功，结果码: %s\n"
                                + "结果信息: %s\n"
                                + "结果数据: %s"
                        , resultCode
                        , memo
                        , bundleToString(bundle)
                );
                LogUtil.e(TAG, message);
                // The code is read from the bundle key auth_code and then exchanged for user info
                // by a second request made by ALiPayAuthInfoPresenterImpl.
                final String authCode = bundle.getString("auth_code");
                // The anonymous view maps the query presenter's callbacks onto this presenter's
                // view, so the caller sees one continuous flow with progress, toasts and the final
                // openId result.
                ALiPayAuthInfoPresenterImpl aLiPayAuthInfoPresenter = new ALiPayAuthInfoPresenterImpl(new IQueryAliPayAuthInfoView() {
                    @Override
                    public void showProgress() {
                        iThirdPlatformAuthorizeView.showProgress();
                    }

                    @Override
                    public void hideProgress() {
                        iThirdPlatformAuthorizeView.hideProgress();
                    }

                    @Override
                    public void showToast(String msg) {
                        iThirdPlatformAuthorizeView.showToast(msg);
                    }

                    @Override
                    public void onQueryAliPayAuthInfoSuccess(ThirdAuthResult thirdAuthResult) {
                        iThirdPlatformAuthorizeView.onGetOpenIdSuccess(thirdAuthResult);
                    }

                    @Override
                    public void onQueryAliPayAuthInfoFail(String error) {
                        iThirdPlatformAuthorizeView.onGetOpenIdFail(error);
                    }
                });
                aLiPayAuthInfoPresenter.queryALiPayLoginAuthInfoByCode(authCode);
            } else {
                final String message = String.format(
                        "业务失败，结果码: %s\n"
                                + "结果信息: %s\n"
                                + "结果数据: %s"
                        , resultCode
                        , memo
                        , bundleToString(bundle)
                );
                LogUtil.e(TAG, message);
                iThirdPlatformAuthorizeView.onGetOpenIdFail("支付宝授权失败");
            }
        }
    };

    public ThirdPlatformAuthorizePresenterImpl(IThirdPlatformAuthorizeView iThirdPlatformAuthorizeView) {
        this.iThirdPlatformAuthorizeView = iThirdPlatformAuthorizeView;
    }

    /**
     * 跳转到第三方平台（微信或支付宝）授权
     */
    @Override
    public void goToAuthorize(AuthorizeType authorizeType, Activity mActivity) {
        // Any AuthorizeType other than WeiXin and ALiPay matches no case and does nothing, so no
        // view callback fires.
        switch (authorizeType) {
            case WeiXin:
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.SSOSetting(false);
                LogUtil.e(TAG, "去授权:" + platform.getName());
                // The listener must be set before showUser, which starts the authorization and
                // later reports through onComplete, onError or onCancel.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        LogUtil.e(TAG, "授权成功onComplete:" + hashMap);
                        ThirdAuthResult thirdAuthResult = new ThirdAuthResult();
                        // Profile fields come from the platform's stored user data rather than
                        // from the callback map, which is only logged; the stored user id becomes
                        // openId.
                        thirdAuthResult.avatar = platform.getDb().getUserIcon();
                        thirdAuthResult.openId = platform.getDb().getUserId();
                        thirdAuthResult.nickName = platform.getDb().getUserName();
                        thirdAuthResult.gender = platform.getDb().getUserGender();
                        LogUtil.e(TAG, "thirdAuthResult:" + GsonUtil.toJson(thirdAuthResult));
                        iThirdPlatformAuthorizeView.onGetOpenIdSuccess(thirdAuthResult);
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        LogUtil.e(TAG, "onError:" + throwable.toString());
                        iThirdPlatformAuthorizeView.onGetOpenIdFail("授权失败：" + throwable.toString());
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        LogUtil.e(TAG, "onCancel:" + platform);
                        // Cancellation is reported to the view as a failure with its own message.
                        iThirdPlatformAuthorizeView.onGetOpenIdFail("取消授权");
                    }
                });
                platform.showUser(null);
                break;
            case ALiPay:
                openALiPayAuthScheme(mActivity);
                break;
        }
    }

    /**
     * Starts the Alipay auth flow from the given activity; the result comes back asynchronously
     * through openAuthCallback, not from this method.
     */
    public void openALiPayAuthScheme(Activity mActivity) {
        final Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        final OpenAuthTask authTask = new OpenAuthTask(mActivity);
        authTask.execute("__alipaysdk_sample_cat__", OpenAuthTask.BizType.AccountAuth, params, openAuthCallback, true);
    }

    /**
     * Renders a bundle as one key=>value line per entry for logging, or the literal text null when
     * there is no bundle; an empty bundle yields an empty string.
     */
    private static String bundleToString(Bundle bundle) {
        if (null == bundle) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
}
