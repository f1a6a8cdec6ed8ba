/*
 * Cancels the current account on the server after checking that someone is logged in. On success
 * it logs out locally and then notifies the view.
 */
package com.dordavia.slbnew.presenter.user.impl;

import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.presenter.user.IAccountCancelPresenter;
import com.dordavia.slbnew.ui.view.user.IAccountCancelView;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UserUtil;

public class AccountCancelPresenterImpl implements IAccountCancelPresenter {


    private IAccountCancelView iAccountCancelView;


    public AccountCancelPresenterImpl(IAccountCancelView iAccountCancelView) {
        this.iAccountCancelView = iAccountCancelView;
    }

    /**
     * 账号注销
     */
    @Override
    public void accountCancel() {

        // A logged-out user only sees a toast; no request is sent.
        if (!UserUtil.isLoginEd()) {
            ToastUtil.showToast("登陆后才能注销账号哦");
            return;
        }
        EmptyParam param = new EmptyParam("CODE0016");

        HttpClient.getInstance().sendPost(param, new ResponseHandler() {
            @Override
            public void processResponseOkData() {
                ToastUtil.showToast("注销成功");
                // Local logout runs before the view callback, so the view already sees a
                // logged-out state when it reacts.
                UserUtil.loginOut();
                iAccountCancelView.onAccountCancelSuccess();
            }
        });
    }
}
