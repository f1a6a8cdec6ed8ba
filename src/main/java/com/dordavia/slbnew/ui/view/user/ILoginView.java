/*
 * Login view that does not extend IBaseVIew. It declares its own progress methods, exposes the
 * phone, code and password inputs, and receives the login result or error.
 */
package com.dordavia.slbnew.ui.view.user;

import com.dordavia.slbnew.bean.User;

public interface ILoginView {
    void showProgress();

    void hideProgress();

    void loginSuccess(User user, boolean isNeedSupplyUserInfo);

    void loginError(String error);

    String getInputPhone();

    String getInputCode();

    String getInputPassword();
}
