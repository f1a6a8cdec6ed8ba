/*
 * Declares real-name verification from an ID card number and name.
 */
package com.dordavia.slbnew.presenter.user;

public interface IAuthorizePresenter {

    /**
     * 身份证识别
     */
    void IdCardOCRVerify(String idCard, String name);
}
