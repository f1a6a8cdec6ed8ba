/*
 * Declares changing the bound phone, with or without a password.
 */
package com.dordavia.slbnew.presenter.user;

public interface IEditUserPhonePresenter {

    /**
     * 修改绑定手机
     */
    void commit(String phone, String password);

    void commit(String phone);

}
