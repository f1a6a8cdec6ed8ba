/*
 * Sends an ID card number and name for real-name verification. On success it marks the locally
 * stored user as verified and tells the view. Progress is shown while the request runs. Failure
 * callbacks are not overridden, so a failed check sends nothing to this view.
 */
package com.dordavia.slbnew.presenter.user.impl;

import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.entity.AccountAuthorizePayResult;
import com.dordavia.slbnew.http.param.IdCardOCRVerifyParam;
import com.dordavia.slbnew.presenter.user.IAuthorizePresenter;
import com.dordavia.slbnew.ui.view.user.IAccountAuthorizeView;
import com.dordavia.slbnew.util.UserUtil;

public class AuthorizePresenterImpl implements IAuthorizePresenter {

    private IAccountAuthorizeView iAccountAuthorizeView;
    private AccountAuthorizePayResult mPayResult;

    public AuthorizePresenterImpl(IAccountAuthorizeView iAccountAuthorizeView) {
        this.iAccountAuthorizeView = iAccountAuthorizeView;
    }

    @Override
    public void IdCardOCRVerify(String idCard, String name) {
        IdCardOCRVerifyParam param = new IdCardOCRVerifyParam();
        param.idCard = idCard;
        param.name = name;
        HttpClient.getInstance().sendPost(param, new ResponseHandler<AccountAuthorizePayResult>() {
            @Override
            public void onStart() {
                // The super calls keep ResponseHandler's own start and completion handling before
                // the view is updated.
                super.onStart();
                iAccountAuthorizeView.showProgress();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                iAccountAuthorizeView.hideProgress();
            }

            @Override
            public void processResponseOkData() {
                // The cached user is changed in place and saved back, so later UserUtil reads see
                // the verified flag without a refetch; getUser must return a user here.
                User user = UserUtil.getUser();
                user.setIsIdcardReal(1);//1:已认证
                UserUtil.saveUserToLocal(user);
                iAccountAuthorizeView.onAuthorizeSuccess();
                iAccountAuthorizeView.showToast("实名认证成功");
            }
        });
    }
}
