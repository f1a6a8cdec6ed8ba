/*
 * Submits a new bound phone number, optionally with a password, and on success stores the number
 * in the local user. The one-argument commit delegates with a null password. Requests are
 * debounced and show progress while they run. A failure is shown as a toast and also passed to the
 * view.
 */
package com.dordavia.slbnew.presenter.user.impl;

import android.text.TextUtils;

import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EditUserPhoneParam;
import com.dordavia.slbnew.presenter.user.IEditUserPhonePresenter;
import com.dordavia.slbnew.ui.view.user.IEditUserPhoneView;
import com.dordavia.slbnew.util.ClickUtils;
import com.dordavia.slbnew.util.UserUtil;

public class EditUserPhonePresenterImpl implements IEditUserPhonePresenter {

    private IEditUserPhoneView iEditUserPhoneView;

    public EditUserPhonePresenterImpl(IEditUserPhoneView iEditUserPhoneView) {
        this.iEditUserPhoneView = iEditUserPhoneView;
    }

    @Override
    public void commit(String phone) {
        // A null password leaves isContainPassword unset, so the request carries only the phone.
        commit(phone, null);
    }

    @Override
    public void commit(final String phone, String password) {

        if (ClickUtils.isFastClick()) {
            return;
        }
        EditUserPhoneParam param = new EditUserPhoneParam();
        param.phone = phone;
        // Only a non-empty password is sent, and isContainPassword marks that one is included.
        if (!TextUtils.isEmpty(password)) {
            param.password = password;
            param.isContainPassword = true;
        }

        HttpClient.getInstance().sendPost(param, new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                iEditUserPhoneView.showProgress();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                iEditUserPhoneView.hideProgress();
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                iEditUserPhoneView.showToast(errorMsg);
                iEditUserPhoneView.editFail(errorMsg);
            }

            @Override
            public void processResponseOkData() {
                User user = UserUtil.getUser();
                user.setPhone(phone);
                UserUtil.saveUserToLocal(user);
                // The toast shows the server's errorDec text from the response, even on success.
                iEditUserPhoneView.showToast(response.errorDec);
                iEditUserPhoneView.editSuccess();
            }
        });
    }
}
